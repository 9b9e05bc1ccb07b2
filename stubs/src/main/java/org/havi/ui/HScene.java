/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.havi.ui;

import java.awt.Container;

/** The full-screen scene; the launcher shows it in a 1920x1080 window. */
public class HScene extends Container {

    HScene() {
    }

    public void dispose() {
        setVisible(false);
        removeAll();
        HSceneFactory.scene = null;
    }
}
