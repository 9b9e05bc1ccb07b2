/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.havi.ui;

import java.awt.Dimension;

public class HScreenConfiguration {

    public Dimension getPixelResolution() {
        return new Dimension(1920, 1080);
    }
}
