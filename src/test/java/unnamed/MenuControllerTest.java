/*
 * Runs a test title that plays a feature playlist under a MenuController with two pages. One is a
 * disc menu with a blue button. The other is a toggle page with a green button, or a red one at
 * another place. The tests press keys and change rate, streams and playlist under
 * PlaybackManager.lock. They check pixels, player registers and GPR log lines for when pages open
 * and close, how streams come back from GPRs, and what is stored on change, at the end, or when
 * another playlist starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Launcher;
import title.PlayerRun;

/** The pop-up menu during the feature: a title of the test sets up MenuController as a caller does. */
public class MenuControllerTest {

    static final File disc = new File("target/discs/feature");
    static final Color BLACK = Color.black;
    static final Color RED = new Color(0xff0000);
    static final Color GREEN = new Color(0x00ff00);
    static final Color BLUE = new Color(0x0000ff);

    /** A title with the feature (playlist {@link #feature}), its disc menu and its home-button page. */
    public static class Title extends AbstractScreen {
        /**
         * start sets feature before the launcher runs the title, and shown counts onShow calls.
         */
        static int feature;
        static int shown;

        protected void onStart() {
            // Stored audio stream, subtitle stream and subtitle flag, which the streams test
            // expects back in PSRs 1 and 2.
            registers.setGPR(512, 2);
            registers.setGPR(516, 3);
            registers.setGPR(515, 1);
            ToggleView toggle = new ToggleView(renderer);
            toggle.frames = PlayerRun.button(GREEN);
            toggle.x = 300;
            toggle.y = 100;
            // The red alt frames at 100,100 replace the green page while the rate is 0.
            toggle.altFrames = PlayerRun.button(RED);
            toggle.altX = 100;
            toggle.altY = 100;
            toggle.buttons = new ScaledPlane[] { new ScaledPlane(renderer, toggle.frames, 300, 100, 1) };
            toggle.drawables = new Layer[] { toggle.buttons[0] };
            toggle.secondaryAction = hide(toggle);
            ButtonMenu discMenu = new ButtonMenu(renderer) {
            };
            discMenu.buttons = new ScaledPlane[] { new ScaledPlane(renderer, PlayerRun.button(BLUE), 100, 500, 1) };
            discMenu.drawables = new Layer[] { discMenu.buttons[0] };
            discMenu.secondaryAction = hide(discMenu);
            mainInput = new MenuController(feature, this, new NavItem(discMenu) {
            }, new NavItem(toggle) {
            });
            mainInput.activate();
        }

        /** The page's exit: hides its buttons after a few frames. */
        private TimedAction hide(final ButtonMenu host) {
            // After 3 frames it clears the page's selection, leaving its buttons on their empty
            // first frame.
            return new TimedAction(renderer, 3) {
                public void onTick(int tick) {
                }

                public void onStop() {
                    host.clearSelection();
                }
            };
        }

        protected void onRelease() {
        }

        public void onShow() {
            shown++;
        }
    }

    @BeforeClass
    public static void writeDisc() throws Exception {
        // Playlist 5 runs 60 s, long enough for the page timeout, and playlist 8 runs 1.5 s so its
        // end is reached. Both have marks at 300 and 600.
        PlayerRun.disc(disc, "", "", "playlist.5.time=60000\nplaylist.5.marks=300,600\n"
                + "playlist.8.time=1500\nplaylist.8.marks=300,600\n");
    }

    private static PlayerRun start(int feature) throws Exception {
        Title.feature = feature;
        PlayerRun run = PlayerRun.start(new String[] { "unnamed.MenuControllerTest$Title", disc.getPath() });
        run.await("playlist " + feature + " started at 0 ms", 5000);
        Thread.sleep(300);
        return run;
    }

    private static void rate(float rate) {
        synchronized (PlaybackManager.lock) {
            PlaybackManager.setRate(rate);
        }
    }

    @Test
    public void keysRateAndTimeoutOpenAndCloseThePages() throws Exception {
        PlayerRun run = start(5);
        // Key 461 opens and closes the green page, and Up opens it again.
        run.press(461);
        run.awaitPixel(310, 110, GREEN, 2000);
        run.press(461);
        run.awaitPixel(310, 110, BLACK, 2000);
        run.press(KeyEvent.VK_UP);
        run.awaitPixel(310, 110, GREEN, 2000);

        rate(0.0f);
        run.awaitPixel(110, 110, RED, 2000);
        assertEquals(BLACK, run.pixel(310, 110));
        rate(1.0f);
        run.awaitPixel(310, 110, GREEN, 2000);

        // Key 404 calls onShow once, and the page then closes by itself only after about 30 s
        // without keys.
        run.press(404);
        assertEquals(1, Title.shown);
        long lastKey = System.currentTimeMillis();
        run.awaitPixel(310, 110, BLACK, 33000);
        assertTrue(System.currentTimeMillis() - lastKey > 29000);

        // A rate of 2.0 shows the blue disc menu, and 1.0 hides it again.
        rate(2.0f);
        run.awaitPixel(110, 510, BLUE, 2000);
        rate(1.0f);
        run.awaitPixel(110, 510, BLACK, 2000);
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }

    @Test
    public void streamsComeBackFromGprsAndAreStoredOnChangeAndAtTheEnd() throws Exception {
        PlayerRun run = start(8);
        // PSR 1's low byte and PSR 2's low 12 bits hold streams 2 and 3 from GPRs 512 and 516. PSR
        // 2's sign bit comes from GPR 515 = 1.
        assertEquals(2, Launcher.psrs[1] & 0xFF);
        assertEquals(3, Launcher.psrs[2] & 0xFFF);
        assertTrue(Launcher.psrs[2] < 0);
        assertTrue(run.log().contains("GPR 504 = 1"));
        assertTrue(run.log().contains("GPR 497 = 1"));
        synchronized (PlaybackManager.lock) {
            PlaybackManager.selectAudioStream(4);
            PlaybackManager.selectSubtitleStream(5);
        }
        run.await("GPR 512 = 4", 2000);
        run.await("GPR 516 = 5", 2000);

        run.await("playlist 8 ended", 3000);
        Thread.sleep(300);
        List log = run.log();
        // At the feature's end GPRs 507 and 508 become -1 and 498 becomes 0, and the streams and
        // subtitle flag are stored again.
        assertEquals("[GPR 507 = -1, GPR 508 = -1, GPR 498 = 0, GPR 512 = 4, GPR 516 = 5, GPR 515 = 1]",
                log.subList(log.indexOf("playlist 8 ended") + 1, log.size()).toString());
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }

    @Test
    public void anotherPlaylistStoresResumeTimeAndChapter() throws Exception {
        PlayerRun run = start(5);
        Thread.sleep(700);
        synchronized (PlaybackManager.lock) {
            PlaybackManager.play(6, 0, new ChainedItem(6));
        }
        run.await("playlist 6 started at 0 ms", 2000);
        List log = run.log();
        int stored = log.indexOf("GPR 507 = 0");
        assertTrue(stored > 0);
        String time = (String) log.get(stored + 1);
        // Starting playlist 6 during playlist 5 stores 0 in GPR 507, a value of at least 900000000
        // in GPR 508, and 1 in GPR 498, in that order.
        assertTrue(time, time.startsWith("GPR 508 = ") && Integer.parseInt(time.substring(10)) >= 900000000);
        assertEquals("GPR 498 = 1", log.get(stored + 2));
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }
}
