/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.havi.ui;

public class HScreen {

    private static final HScreen screen = new HScreen();

    private final HGraphicsDevice device = new HGraphicsDevice();

    public static HScreen getDefaultHScreen() {
        return screen;
    }

    public HGraphicsDevice getDefaultHGraphicsDevice() {
        return device;
    }
}
