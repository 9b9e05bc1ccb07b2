package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Test;

import title.PlayerRun;

/** Text in a bitmap font and NavButtons: a title of the test sets them up as a caller does. */
public class BitmapFontTest {

    static final Color RED = new Color(0xff0000);
    static final Color GREEN = new Color(0x00ff00);
    static final Color BLUE = new Color(0x0000ff);

    /**
     * A title with a label "AV B\nAxB" at (100,100) and NavButtons running for 100 frames. The font's
     * glyphs A, V and B are red, green and blue blocks 10x20, advancing 12; A before V advances 8;
     * a space advances 20, a newline 30 down; x is not in the font.
     */
    public static class Title extends AbstractScreen {
        protected void onStart() {
            BufferedImage atlas = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
            Color[] glyphs = { RED, GREEN, BLUE };
            for (int i = 0; i < glyphs.length; i++) {
                PlayerRun.block(glyphs[i], 10, 20).drawSubImage(atlas.getGraphics(), i * 10, 0, i * 10 + 10, 20, 0, 0, 10, 20);
            }
            BitmapFont font = new BitmapFont(new SpriteFrame(atlas, "font", 0, 0, 30, 20), "AVB",
                    new int[] { 12, 12, 12 }, new int[] { 0, 10, 20 }, new int[] { 0, 0, 0 },
                    new CharPairIndex[] { new CharPairIndex('A', 'V', 8) }, 30, 20, new int[] { 10, 10, 10 }, 20);
            new SubtitleLabel(renderer, 100, 1, font, "AV B\nAxB", 100, 100, 200, 60).setActive(true);

            NavButtons buttons = new NavButtons(renderer, 100);
            buttons.firstButton = new TiledImage(renderer, PlayerRun.block(RED, 80, 40), 400, 400, -1, -1, 100, 1);
            buttons.secondButton = new TiledImage(renderer, PlayerRun.block(GREEN, 80, 40), 600, 400, -1, -1, 100, 1);
            buttons.firstLabel = new SubtitleLabel(renderer, 100, 1, font, "B", 400, 460, 20, 20);
            buttons.secondLabel = new SubtitleLabel(renderer, 100, 1, font, "A", 600, 460, 20, 20);
            buttons.start();
        }

        protected void onRelease() {
        }
    }

    @Test
    public void labelDrawsGlyphsWithAdvancesKerningSpacesNewlinesAndMissingCharacters() throws Exception {
        PlayerRun run = PlayerRun.start(new String[] { "unnamed.BitmapFontTest$Title", new File("disc").getPath() });
        run.awaitPixel(410, 410, RED, 5000);
        Thread.sleep(200);
        assertEquals(GREEN, run.pixel(610, 410));
        assertEquals(BLUE, run.pixel(405, 470));
        assertEquals(RED, run.pixel(605, 470));

        assertEquals(RED, run.pixel(104, 110));
        assertEquals(GREEN, run.pixel(109, 110));
        assertEquals(Color.black, run.pixel(130, 110));
        assertEquals(BLUE, run.pixel(145, 110));
        assertEquals(RED, run.pixel(104, 140));
        assertEquals(BLUE, run.pixel(116, 140));
        assertEquals(Color.black, run.pixel(125, 140));

        run.awaitPixel(410, 410, Color.black, 6000);
        Thread.sleep(200);
        assertEquals(Color.black, run.pixel(610, 410));
        assertEquals(Color.black, run.pixel(405, 470));
        assertEquals(Color.black, run.pixel(605, 470));
        assertEquals(RED, run.pixel(104, 110));
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }
}
