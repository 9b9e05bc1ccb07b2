/*
 * Runs a title with a feature and a menu loop in a player session and plays extras over them with
 * a RemoteKeyHandler. The checks use the log, the player registers and static counters: an extra
 * sets its stream registers and returns to the feature when it ends, a key returns from it to the
 * loop, and playing the same extra again resumes it near where it stopped. A paused extra moves
 * the page focus to the next button when it ends. The title publishes itself and counts its hide
 * calls in static fields that the test sets and reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Launcher;
import title.PlayerRun;

/** An extra with its own streams: a title of the test plays RemoteKeyHandler as a caller does. */
public class RemoteKeyHandlerTest {

    static final File disc = new File("target/discs/extra");
    static final Color BLUE = new Color(0x0000ff);

    /** A title with the feature (playlist 5) and the menu loop (playlist 7) that opens its page. */
    public static class Title extends AbstractScreen {
        /**
         * Read by onStart to choose which input to activate, so start sets it before the session
         * begins.
         */
        static boolean feature;
        static Title running;
        /**
         * Counts onHide calls; after an extra ends over the feature, one is expected.
         */
        static int hidden;
        NavItem page;

        protected void onStart() {
            running = this;
            ButtonMenu host = new ButtonMenu(renderer) {
            };
            // Two blue buttons, at (100, 500) and (300, 500), so the focus has a second index to
            // move to; the same page serves as menu page and as both pages given to
            // MenuController.
            host.buttons = new ScaledPlane[] { new ScaledPlane(renderer, PlayerRun.button(BLUE), 100, 500, 1),
                    new ScaledPlane(renderer, PlayerRun.button(BLUE), 300, 500, 1) };
            host.drawables = new Layer[0];
            page = new NavItem(host) {
            };
            menuPage = page;
            mainInput = new MenuController(5, this, page, page);
            subInput = new PlayState(7, this, page);
            if (feature) {
                mainInput.activate();
            } else {
                subInput.activate();
            }
        }

        protected void onRelease() {
        }

        public void onHide() {
            hidden++;
        }
    }

    @BeforeClass
    public static void writeDisc() throws Exception {
        // The feature runs 60000 ms, extra 9 1500 ms, extra 10 500 ms, and loop playlist 7 2500 ms
        // with marks at 500 and 1000 ms and items at 0, 400 and 1200 ms.
        PlayerRun.disc(disc, "", "", "playlist.5.time=60000\nplaylist.9.time=1500\nplaylist.10.time=500\n"
                + "playlist.7.time=2500\nplaylist.7.marks=500,1000\nplaylist.7.items=0,400,1200\n");
    }

    private static PlayerRun start(boolean feature, String playing) throws Exception {
        Title.feature = feature;
        PlayerRun run = PlayerRun.start(new String[] { "unnamed.RemoteKeyHandlerTest$Title", disc.getPath() });
        run.await(playing, 5000);
        // Lets playback run 1200 ms past the logged start before an extra is played.
        Thread.sleep(1200);
        return run;
    }

    private static void play(int id, boolean paused) {
        synchronized (PlaybackManager.lock) {
            Title title = Title.running;
            // Builds a new handler only when none exists or its id differs, so playing the same
            // extra again reuses the handler; the 2 and 3 are the values the first test then finds
            // in registers 1 and 2.
            if (title.popupInput == null || title.popupInput.getId() != id) {
                title.popupInput = new RemoteKeyHandler(id, 2, 3, true, title, title.page, paused);
            }
            title.popupInput.activate();
        }
    }

    @Test
    public void playsWithItsStreamsThenReturnsToFeature() throws Exception {
        PlayerRun run = start(true, "playlist 5 started at 0 ms");
        play(9, false);
        run.await("playlist 9 started at 0 ms", 2000);
        Thread.sleep(200);
        // Register 1 holds 2 in its low byte and register 2 holds 3 in its low 12 bits with its
        // top bit set, hence negative.
        assertEquals(2, Launcher.psrs[1] & 0xFF);
        assertEquals(3, Launcher.psrs[2] & 0xFFF);
        assertTrue(Launcher.psrs[2] < 0);
        run.await("playlist 9 ended", 3000);
        Thread.sleep(300);
        // When the extra ends over the feature, the loop's resume line must not appear.
        assertEquals(1, Title.hidden);
        assertTrue(!run.log().contains("playlist 7 started at 1200 ms"));
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }

    @Test
    public void keyReturnsToMenuLoopAndPlayingAgainResumes() throws Exception {
        PlayerRun run = start(false, "playlist 7 started at 0 ms");
        play(9, false);
        run.await("playlist 9 started at 0 ms", 2000);
        Thread.sleep(700);
        run.press(461);
        run.await("playlist 7 started at 1200 ms", 2000);
        play(9, false);
        String resumed = (String) run.log().lastElement();
        // Cuts the prefix and the trailing " ms" from the last log line, so "playlist 9 started at
        // 900 ms" gives 900; it is read right after play returns, so the start must be logged by
        // then.
        int at = Integer.parseInt(resumed.substring("playlist 9 started at ".length(), resumed.length() - 3));
        // The extra was left after about 700 ms of play, so resuming is expected between 700 and
        // 1400 ms.
        assertTrue(resumed, at >= 700 && at < 1400);
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }

    @Test
    public void pausedExtraMovesPageFocusOnAtItsEnd() throws Exception {
        PlayerRun run = start(false, "playlist 7 started at 0 ms");
        play(10, true);
        run.await("playlist 10 ended", 2000);
        run.await("playlist 7 started at 1200 ms", 2000);
        // Index 1 is the second button: the end of the paused extra moved focus on from the first.
        assertEquals(1, Title.running.page.getIndex());
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }
}
