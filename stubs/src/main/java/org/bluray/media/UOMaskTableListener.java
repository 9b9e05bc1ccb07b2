/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.media;

public interface UOMaskTableListener extends java.util.EventListener {

    void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent event);

    void receiveUOMaskedEvent(UOMaskedEvent event);
}
