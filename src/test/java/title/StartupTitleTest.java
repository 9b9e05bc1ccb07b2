package title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.Test;

public class StartupTitleTest {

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
        assertTrue(System.currentTimeMillis() - started >= 1400);
        assertEquals(NOTHING, run.pixel(210, 610));
        run.closeWindow();
        assertEquals(0, run.exitStatus(10000));
    }
}
