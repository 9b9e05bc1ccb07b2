/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.media;

public class AngleChangeEvent extends java.util.EventObject {

    private int angle;

    public AngleChangeEvent(Object source, int angle) {
        super(source);
        this.angle = angle;
    }

    public int getAngle() {
        return angle;
    }
}
