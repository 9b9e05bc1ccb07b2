/*
 * Runs a title in a player session on a disc with a looping menu playlist, checking by log lines
 * and screen pixels what PlayState does. It starts playlist 7, shows the menu page, replays the
 * playlist after it ends and returns from a pushed page on key presses. After another playlist has
 * played, a reset resumes the loop from its last item. Title.running hands the title to the test,
 * which holds PlaybackManager.lock around each direct playback or reset call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.Test;

import title.PlayerRun;

/** The menu background loop: a title of the test sets up PlayState as a caller does. */
public class PlayStateTest {

    static final Color BLUE = new Color(0x0000ff);
    static final Color RED = new Color(0xff0000);

    /** A title whose menu loop (playlist 7) opens its menu page; Enter on it opens a sub page. */
    public static class Title extends AbstractScreen {
        static Title running;

        /**
         * Keeps the running title in a static field for the test; the blue menu page at y 500
         * pushes the red page at y 300 on any selected item, and PlayState takes the menu page to
         * show.
         */
        protected void onStart() {
            running = this;
            final NavItem sub = page(RED, 300);
            menuPage = new NavItem(page(BLUE, 500).host) {
                public void onItemSelected(int index) {
                    pushPage(sub);
                }
            };
            subInput = new PlayState(7, this, menuPage);
            subInput.activate();
        }

        NavItem page(Color color, int y) {
            ButtonMenu host = new ButtonMenu(renderer) {
            };
            host.buttons = new ScaledPlane[] { new ScaledPlane(renderer, PlayerRun.button(color), 100, y, 1) };
            host.drawables = new Layer[] { host.buttons[0] };
            return new NavItem(host) {
            };
        }

        protected void onRelease() {
        }
    }

    @Test
    public void loopPlaysFromItemOpensMenuAtMarkReplaysAndReturnsFromPages() throws Exception {
        // Playlist 7 runs 2500 ms with marks at 500 and 1000 ms and items starting at 0, 400 and
        // 1200 ms.
        File disc = PlayerRun.disc(new File("target/discs/loop"), "", "",
                "playlist.7.time=2500\nplaylist.7.marks=500,1000\nplaylist.7.items=0,400,1200\n");
        PlayerRun run = PlayerRun.start(new String[] { "unnamed.PlayStateTest$Title", disc.getPath() });
        run.await("GPR 502 = 1", 5000);
        assertEquals("playlist 7 started at 0 ms", run.log().elementAt(0));
        // Point (110, 510) lies on the menu button placed at (100, 500); it is black until the
        // menu is shown.
        assertEquals(Color.black, run.pixel(110, 510));
        run.awaitPixel(110, 510, BLUE, 2000);
        run.await("playlist 7 ended", 3000);
        Thread.sleep(300);
        // After the end the loop is expected to start again from 0, found as the last but one log
        // entry.
        assertEquals("playlist 7 started at 0 ms", run.log().elementAt(run.log().size() - 2));

        run.press(KeyEvent.VK_ENTER);
        run.awaitPixel(110, 310, RED, 2000);
        // Key code 461 first removes the red sub page; a second press leaves the menu page
        // showing.
        run.press(461);
        run.awaitPixel(110, 310, Color.black, 2000);
        run.press(461);
        assertEquals(BLUE, run.pixel(110, 510));

        synchronized (PlaybackManager.lock) {
            // Playing playlist 6 directly, under the lock, takes the menu off the screen.
            PlaybackManager.play(6, 0, new ChainedItem(6));
        }
        run.awaitPixel(110, 510, Color.black, 2000);
        synchronized (PlaybackManager.lock) {
            Title.running.resetSubInput();
        }
        // The reset resumes playlist 7 at its third item, 1200 ms, and the menu is expected more
        // than 800 ms after that start is seen.
        run.await("playlist 7 started at 1200 ms", 3000);
        long started = System.currentTimeMillis();
        run.awaitPixel(110, 510, BLUE, 3000);
        assertTrue(System.currentTimeMillis() - started > 800);
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }
}
