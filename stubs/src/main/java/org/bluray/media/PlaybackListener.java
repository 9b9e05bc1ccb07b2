/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.media;

public interface PlaybackListener extends java.util.EventListener {

    void markReached(PlaybackMarkEvent event);

    void playItemReached(PlaybackPlayItemEvent event);
}
