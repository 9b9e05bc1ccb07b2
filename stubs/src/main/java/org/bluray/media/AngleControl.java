/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.media;

public interface AngleControl extends javax.media.Control {

    void addAngleChangeListener(AngleChangeListener listener);

    void removeAngleChangeListener(AngleChangeListener listener);
}
