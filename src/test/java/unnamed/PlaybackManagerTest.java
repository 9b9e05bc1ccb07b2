/*
 * Drives PlaybackManager through JMF, with players made by a DefaultPlayerFactory subclass and the
 * disc in a temporary folder named by the bluray.vfs.root property. One test switches the player's
 * playlist behind PlaybackManager's back to show that events of another playlist don't reach its
 * listener. The others make player creation throw, expecting an error message rather than an
 * exception, and make prefetch fail, expecting play to return within the five second timeout; each
 * test calls PlaybackManager.release at its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import javax.media.Control;
import javax.media.ControllerListener;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.media.ResourceUnavailableEvent;

import org.bluray.media.PlayListChangeControl;
import org.bluray.net.BDLocator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.media.content.bluray.Handler;

/** PlaybackManager on the stand-in player, reached through JMF as a title reaches it. */
public class PlaybackManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Player player;
    /**
     * Listener calls in the order they arrive, one word each.
     */
    private final StringBuffer calls = new StringBuffer();

    @Test
    public void eventsOfAnotherPlaylistThanTheCurrentOneAreIgnored() throws Exception {
        // Playlist 5 runs 5000 ms; playlist 6 runs 300 ms with a mark at 100 ms, so within the 700
        // ms wait below it would both mark and end if its events were passed on.
        File playlists = new File(folder.getRoot(), "BDMV/PLAYLIST/playlists.properties");
        playlists.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(playlists);
        out.write("playlist.5.time=5000\nplaylist.6.time=300\nplaylist.6.marks=100\n".getBytes("ISO-8859-1"));
        out.close();
        System.setProperty("bluray.vfs.root", folder.getRoot().getPath());
        // Adds the prefix so JMF also looks up protocol and content handlers under that package,
        // where the bluray Handler class used below lives.
        javax.media.PackageManager.getProtocolPrefixList().addElement("standin");
        javax.media.PackageManager.getContentPrefixList().addElement("standin");

        // The subclass only keeps the created player so the test can reach its controls.
        PlaybackManager.init(new DefaultPlayerFactory() {
            public Player createPlayer(MediaLocator locator) throws java.io.IOException, javax.media.NoPlayerException {
                return player = super.createPlayer(locator);
            }
        }, null, null);
        PlaybackManager.play(5, 0, new NoOpPlayerListener() {
            public void playbackStarted() {
                calls.append("start ");
            }

            public void markReached(int mark) {
                calls.append("mark ");
            }

            public void playbackEnded() {
                calls.append("end ");
            }
        });
        // Only the start is expected after 300 ms, far from the 5000 ms end of playlist 5.
        Thread.sleep(300);
        assertEquals("start ", calls.toString());

        // If the player offers no PlayListChangeControl, playLists stays null and the
        // selectPlayList call fails the test.
        PlayListChangeControl playLists = null;
        Control[] controls = player.getControls();
        for (int i = 0; i < controls.length; i++) {
            if (controls[i] instanceof PlayListChangeControl) {
                playLists = (PlayListChangeControl) controls[i];
            }
        }
        // Switches the player to playlist 6 directly, without going through PlaybackManager, which
        // still plays playlist 5.
        playLists.selectPlayList(new BDLocator(null, -1, 6));
        Thread.sleep(700);
        assertEquals("start ", calls.toString());

        playLists.selectPlayList(new BDLocator(null, -1, 5));
        // Back on playlist 5, restarting the player is expected to report a second start.
        player.start();
        Thread.sleep(300);
        assertEquals("start start ", calls.toString());
        PlaybackManager.release();
    }

    @Test
    public void aPlayerThatCannotBeCreatedIsReported() throws Exception {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream console = System.err;
        // Captures standard error with auto-flush so the report of the failed creation can be
        // searched afterwards.
        System.setErr(new PrintStream(err, true));
        try {
            PlaybackManager.init(new DefaultPlayerFactory() {
                public Player createPlayer(MediaLocator locator) throws NoPlayerException {
                    throw new NoPlayerException("no player for " + locator);
                }
            }, null, null);
            // play must not throw here: it reports the NoPlayerException, whose message carries
            // the locator it built.
            PlaybackManager.play(7, 0, new NoOpPlayerListener());
        } finally {
            System.setErr(console);
            PlaybackManager.release();
        }
        // Runs after System.err is restored; the captured text is the failure message.
        assertTrue(err.toString(), err.toString().indexOf("no player for bd://") >= 0);
    }

    /**
     * The timeout fails the test if play keeps waiting after prefetch has failed.
     */
    @Test(timeout = 5000)
    public void aFailedPrefetchEndsTheWait() throws Exception {
        final ControllerListener[] listener = new ControllerListener[1];
        PlaybackManager.init(new DefaultPlayerFactory() {
            public Player createPlayer(MediaLocator locator) {
                return new Handler() {
                    // Keeps the listener PlaybackManager registers; prefetch below uses it, so it
                    // must be added before prefetch is called.
                    public void addControllerListener(ControllerListener added) {
                        listener[0] = added;
                    }

                    public void prefetch() {
                        // Answers prefetch at once, on the calling thread, with a resource
                        // failure.
                        listener[0].controllerUpdate(new ResourceUnavailableEvent(this, "no decoder"));
                    }
                };
            }
        }, null, null);
        PlaybackManager.play(7, 0, new NoOpPlayerListener());
        PlaybackManager.release();
    }
}
