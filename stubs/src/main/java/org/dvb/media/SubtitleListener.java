/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.dvb.media;

public interface SubtitleListener extends java.util.EventListener {

    void subtitleStatusChanged(java.util.EventObject event);
}
