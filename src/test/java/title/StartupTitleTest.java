/*
 * Runs StartupLogicXlet on the sample disc with player language French and checks the log, screen
 * pixels and exit status. The cases cover logo playlist 1, then startup playlist 2, then menu
 * focus at pixel 210,690. They also cover arrow-key moves, and Enter storing button 1 and playing
 * its playlists 20 and 21 before end title 2. The last case checks a full release when the window
 * closes.
 */
package title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.rmi.NotBoundException;
import java.util.Arrays;
import java.util.Iterator;

import org.dvb.io.ixc.IxcRegistry;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.junit.Test;

import unnamed.BufferGraphics;
import unnamed.PlaybackManager;

/**
 * The startup title's jobs on the sample disc, each started by the stand-in launcher as the start
 * script does. (A JVM plays one disc folder: ButtonSkin fixes its folder once.)
 */
public class StartupTitleTest {

    /**
     * Colour of a focused button on the sample disc's skin. NOTHING is the black of an empty
     * scene.
     */
    static final Color HIGHLIGHT = new Color(0xf0c020);
    static final Color NOTHING = Color.black;

    @Test
    public void playsLogoThenStartupPlaylistThenOpensMenuOnPlayersLanguage() throws Exception {
        PlayerRun run = PlayerRun.startTitle("disc", "fra");
        run.await("playlist 2 started at 0 ms", 10000);
        long started = System.currentTimeMillis();
        assertEquals("playlist 1 started at 0 ms", run.log().elementAt(0));
        assertEquals("playlist 1 ended", run.log().elementAt(1));
        assertEquals(NOTHING, run.pixel(210, 690));

        run.awaitPixel(210, 690, HIGHLIGHT, 5000);
        // The focus appears at least 1.4 s after playlist 2 starts, not at once.
        assertTrue(System.currentTimeMillis() - started >= 1400);
        assertEquals(NOTHING, run.pixel(210, 610));
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }

    @Test
    public void arrowsMoveFocusByNavTargetsOrTwoColumnLayout() throws Exception {
        PlayerRun run = PlayerRun.startTitle("disc", "fra");
        run.awaitPixel(210, 690, HIGHLIGHT, 8000);
        // Down goes from 210,690 to 210,770, right to 1010,770, and down then wraps to 210,610.
        // Left from there goes to 1010,610.
        run.press(KeyEvent.VK_DOWN);
        run.awaitPixel(210, 770, HIGHLIGHT, 2000);
        assertEquals(NOTHING, run.pixel(210, 690));
        run.press(KeyEvent.VK_RIGHT);
        run.awaitPixel(1010, 770, HIGHLIGHT, 2000);
        run.press(KeyEvent.VK_DOWN);
        run.awaitPixel(210, 610, HIGHLIGHT, 2000);
        run.press(KeyEvent.VK_LEFT);
        run.awaitPixel(1010, 610, HIGHLIGHT, 2000);
        assertEquals(NOTHING, run.pixel(210, 610));
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }

    @Test
    public void enterStoresButtonPlaysItsPlaylistsThenSelectsEndTitle() throws Exception {
        PlayerRun run = PlayerRun.startTitle("disc", "fra");
        run.awaitPixel(210, 690, HIGHLIGHT, 8000);
        run.press(KeyEvent.VK_ENTER);
        run.await("title 2 selected", 10000);
        assertEquals(0, run.exitStatus(10000));
        // GPR 499 receives the chosen button's index 1 before its playlists play.
        assertEquals(Arrays.asList(new String[] { "playlist 1 started at 0 ms", "playlist 1 ended",
                "playlist 2 started at 0 ms", "GPR 499 = 1", "playlist 20 started at 0 ms", "playlist 20 ended",
                "playlist 21 started at 0 ms", "playlist 21 ended", "title 2 selected" }), run.log());
    }

    @Test
    public void closingWindowEndsTitleAndReleasesEverything() throws Exception {
        PlayerRun run = PlayerRun.startTitle("disc", "fra");
        run.awaitPixel(210, 690, HIGHLIGHT, 8000);
        HScene scene = HSceneFactory.getInstance().getDefaultHScene();
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));

        // After closing, the scene is hidden and empty, the buffer is released, the player is
        // unrealized and no StartupThread is left.
        assertFalse(scene.isVisible());
        assertEquals(0, scene.getComponentCount());
        assertNull(BufferGraphics.buffer);
        assertEquals(javax.media.Controller.Unrealized, PlaybackManager.getPlayerState());
        for (Iterator i = Thread.getAllStackTraces().keySet().iterator(); i.hasNext();) {
            assertFalse(i.next().getClass().getName().equals("unnamed.StartupThread"));
        }
        try {
            // Unbinding throws NotBoundException only when release has already unbound the
            // handler.
            IxcRegistry.unbind(null, "TitleChangeHandler");
            fail("TitleChangeHandler is still bound");
        } catch (NotBoundException e) {
        }
    }
}
