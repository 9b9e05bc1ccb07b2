/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.media;

public class UOMaskedEvent extends java.util.EventObject {

    private int position;

    public UOMaskedEvent(Object source, int position) {
        super(source);
        this.position = position;
    }

    public int getUOMaskPosition() {
        return position;
    }
}
