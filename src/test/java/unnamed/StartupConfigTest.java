/*
 * Checks that StartupConfig reads numbers and comma-separated token lists from startup.properties
 * under BDMV/JAR/11111 of the root named by bluray.vfs.root, trimming numbers, falling back to
 * defaults when a key is missing, blank or not a number, and returning null for missing lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartupConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call uses a fresh folder and points the root property at it before constructing the
     * config; null text leaves no file at all.
     */
    private StartupConfig load(String text) throws Exception {
        File root = folder.newFolder();
        if (text != null) {
            File file = new File(root, "BDMV/JAR/11111/startup.properties");
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            out.write(text.getBytes("ISO-8859-1"));
            out.close();
        }
        System.setProperty("bluray.vfs.root", root.getPath());
        return new StartupConfig();
    }

    @Test
    public void numbersAreTrimmedAndFallBackWhenMissingBlankOrNotNumbers() throws Exception {
        // " 12 " trims to 12; the blank and non-numeric values give the defaults 1 and 499, and
        // the absent button total gives 0.
        StartupConfig config = load("playlist.logo= 12 \nplaylist.sus=\ngpr.sus=abc\n");
        assertEquals(12, config.getPlaylistLogo());
        assertEquals(1, config.getPlaylistSus());
        assertEquals(499, config.getGprSus());
        assertEquals(0, config.getButtonTotal());
        // A negative value is kept, not replaced by the default.
        assertEquals(-1, load("playlist.sus=-1\n").getPlaylistSus());
    }

    @Test
    public void tokenListsSplitOnCommasAndAreNullWhenMissing() throws Exception {
        // Key suffixes may be negative, and "English,0,0,10,11" splits into five tokens.
        StartupConfig config = load("button.info.-1=English,0,0,10,11\nbutton.nav.2=1,3,0,0\n");
        assertEquals(5, config.getInfoTokens(-1).countTokens());
        assertEquals("English", config.getInfoTokens(-1).nextToken());
        assertEquals(4, config.getNavTokens(2).countTokens());
        // Lists are found by exact index: info exists only for -1 and nav only for 2.
        assertNull(config.getInfoTokens(0));
        assertNull(config.getNavTokens(-1));
    }

    @Test
    public void missingFileGivesDefaults() throws Exception {
        StartupConfig config = load(null);
        assertEquals(0, config.getPlaylistLogo());
        assertEquals(1, config.getPlaylistSus());
        assertEquals(499, config.getGprSus());
        assertEquals(0, config.getButtonTotal());
        assertNull(config.getInfoTokens(0));
    }
}
