/*
 * Writes one disc with four buttons: English, Latin Spanish, Castilian Spanish without playlists,
 * and Parisian French. It runs the startup title with audio language xxx and subtitle spa, or runs
 * a subclass that shows two buttons directly. The tests check that focus lands on Castilian
 * Spanish, and that a button with no playlists selects end title 5 right after its index is stored
 * in GPR 77.
 */
package title;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The startup title on a disc whose buttons are regional variants; its Castilian Spanish button
 * has no playlists.
 */
public class RegionalDiscTest {

    static File disc = new File("target/discs/regional");

    @BeforeClass
    public static void writeDisc() throws Exception {
        PlayerRun.disc(disc, "playlist.logo=1\nplaylist.sus=2\ngpr.sus=77\nbutton.total=4\n"
                + "button.info.0=English,200,600,10\nbutton.info.1=Latin Spanish,200,680,20\n"
                + "button.info.2=Castilian Spanish,1000,600\nbutton.info.3=Parisian French,1000,680,40\n",
                "title.startup.end=5\n", "playlist.1.time=300\nplaylist.2.time=20000\n");
    }

    /** A title that shows the English button's playlists, then the Castilian Spanish button's. */
    public static class ShowsTwoButtons extends StartupLogicXlet {
        protected void onStart() {
            // Button 0 stores 0 and plays playlist 10. Button 2 then stores 2 and, having no
            // playlists, goes straight to the end title.
            showItem(0);
            showItem(2);
        }
    }

    static PlayerRun start() {
        return PlayerRun.start(new String[] { "title.StartupLogicXlet", disc.getPath(), "--audio-lang", "xxx",
                "--subtitle-lang", "spa" });
    }

    @Test
    public void menuFocusFallsBackToSubtitleLanguageAndPrefersRegionalVariant() throws Exception {
        PlayerRun run = start();
        // 1010,610 lies in the Castilian Spanish button at 1000,600, while the Latin Spanish and
        // English buttons stay dark.
        run.awaitPixel(1010, 610, StartupTitleTest.HIGHLIGHT, 6000);
        assertEquals(StartupTitleTest.NOTHING, run.pixel(210, 690));
        assertEquals(StartupTitleTest.NOTHING, run.pixel(210, 610));
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }

    @Test
    public void buttonWithoutPlaylistsSelectsEndTitleAtOnce() throws Exception {
        PlayerRun run = start();
        run.awaitPixel(1010, 610, StartupTitleTest.HIGHLIGHT, 6000);
        run.press(KeyEvent.VK_ENTER);
        run.await("title 5 selected", 5000);
        assertEquals(0, run.exitStatus(10000));
        // Enter stores 2 in GPR 77 while playlist 2 is still running, and no playlist of the
        // button follows.
        assertEquals(Arrays.asList(new String[] { "playlist 1 started at 0 ms", "playlist 1 ended",
                "playlist 2 started at 0 ms", "GPR 77 = 2", "title 5 selected" }), run.log());
    }

    @Test
    public void buttonWithoutPlaylistsAfterAnotherButtonSelectsEndTitle() throws Exception {
        PlayerRun run = PlayerRun.start(new String[] { "title.RegionalDiscTest$ShowsTwoButtons", disc.getPath() });
        run.await("title 5 selected", 5000);
        assertEquals(0, run.exitStatus(10000));
        assertEquals(Arrays.asList(new String[] { "GPR 77 = 0", "playlist 10 started at 0 ms", "GPR 77 = 2",
                "title 5 selected" }), run.log());
    }
}
