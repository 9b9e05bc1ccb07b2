/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.net;

import javax.tv.locator.Locator;

public class BDLocator implements Locator {

    private int title;
    private int playList;
    private int mark;
    private int playItem;

    public BDLocator(String url, int title, int playList) {
        this(url, title, playList, -1, -1, null);
    }

    public BDLocator(String url, int title, int playList, int mark, int playItem, String[] components) {
        this.title = title;
        this.playList = playList;
        this.mark = mark;
        this.playItem = playItem;
    }

    public int getPlayListId() {
        return playList;
    }

    /** The bd:// form, for example bd://1 for title 1 and bd://PLAYLIST:00004.ITEM:02 for a play item. */
    public String toString() {
        StringBuffer url = new StringBuffer("bd://");
        if (title >= 0) {
            url.append(title);
        }
        if (playList >= 0) {
            url.append(title >= 0 ? "." : "").append("PLAYLIST:").append(pad(playList, 5));
        }
        if (playItem >= 0) {
            url.append(".ITEM:").append(pad(playItem, 2));
        }
        if (mark >= 0) {
            url.append(".MARK:").append(pad(mark, 3));
        }
        return url.toString();
    }

    private static String pad(int value, int digits) {
        StringBuffer text = new StringBuffer(String.valueOf(value));
        while (text.length() < digits) {
            text.insert(0, 0);
        }
        return text.toString();
    }
}
