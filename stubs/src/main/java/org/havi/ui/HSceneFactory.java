/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.havi.ui;

import standin.Launcher;

public class HSceneFactory {

    private static final HSceneFactory instance = new HSceneFactory();

    static HScene scene;

    public static HSceneFactory getInstance() {
        return instance;
    }

    /** One scene at a time, shown in the launcher window and displayable before it is returned. */
    public synchronized HScene getDefaultHScene() {
        if (scene == null) {
            scene = new HScene();
            Launcher.show(scene);
        }
        return scene;
    }
}
