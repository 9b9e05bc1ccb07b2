/*
 * Plays a disc whose playlist.sus is -1. From the log and one pixel, it checks that the default
 * button's playlists play with no menu button drawn, and then that end title 3 is selected with
 * exit status 0.
 */
package title;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

/** The startup title on a disc with a negative playlist.sus: no language menu. */
public class NoMenuDiscTest {

    @Test
    public void negativeStartupPlaylistPlaysDefaultButtonWithoutMenu() throws Exception {
        // button.info.-1 names the default button's playlists 10 and 11. Button 0 would sit at
        // 200,600, which is why pixel 210,610 must stay black.
        File disc = PlayerRun.disc(new File("target/discs/nomenu"), "playlist.logo=1\nplaylist.sus=-1\n"
                + "button.total=1\nbutton.info.-1=English,0,0,10,11\nbutton.info.0=English,200,600,30\n",
                "title.startup.end=3\n", "playlist.1.time=300\nplaylist.10.time=2000\n");
        PlayerRun run = PlayerRun.startTitle(disc.getPath(), "eng");
        run.await("playlist 10 started at 0 ms", 5000);
        Thread.sleep(1700);
        assertEquals(StartupTitleTest.NOTHING, run.pixel(210, 610));
        run.await("title 3 selected", 8000);
        assertEquals(0, run.exitStatus(10000));
        assertEquals(Arrays.asList(new String[] { "GPR 499 = 0", "playlist 1 started at 0 ms", "playlist 1 ended",
                "playlist 10 started at 0 ms", "playlist 10 ended", "playlist 11 started at 0 ms",
                "playlist 11 ended", "title 3 selected" }), run.log());
    }
}
