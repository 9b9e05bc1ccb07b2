/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.media;

public class PlaybackPlayItemEvent extends java.util.EventObject {

    private int playItem;

    public PlaybackPlayItemEvent(Object source, int playItem) {
        super(source);
        this.playItem = playItem;
    }

    public int getPlayItem() {
        return playItem;
    }
}
