/*
 * Loads a single composite image from the BDMV/JAR/11111 directory under the VFS root and cuts
 * shared sprite frames from it. load must run before the sprites are used, and loadImage must
 * precede createSprites because every frame references atlasImage.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class ButtonSkin {
    private final static File skinRoot = new File(new StringBuffer().append(System.getProperty("bluray.vfs.root")).append(File.separator).append("BDMV").append(File.separator).append("JAR").append(File.separator).append("11111").toString());
    private static Image atlasImage;
    public static SpriteFrame hiliteShort;
    public static SpriteFrame hiliteWide;
    public static SpriteFrame selectedSprite;

    public static void load() {
        loadImage();
        createSprites();
        initExtra();
    }

    public static void unload() {
        if (atlasImage != null) {
            atlasImage.flush();
            atlasImage = null;
        }
    }

    private static void loadImage() {
        ImageLoader.setRoot(skinRoot);
        atlasImage = ImageLoader.loadSafely("ParamountSUS_Composite1.png");
    }

    private static void createSprites() {
        // The two highlight frames sit side by side, 507 by 56 pixels each, at x 0 and x 507.
        hiliteShort = new SpriteFrame(atlasImage, "image_hilite_s", 0, 0, 507, 56);
        hiliteWide  = new SpriteFrame(atlasImage, "image_hilite_a", 507, 0, 507, 56);
        selectedSprite   = new SpriteFrame(atlasImage, "selected", 0, 0, 0, 0);
    }

    private static void initExtra() {
    }
}
