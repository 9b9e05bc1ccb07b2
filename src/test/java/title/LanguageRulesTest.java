/*
 * Checks which language-menu button StartupLogicXlet.findStartupIndex focuses first. Each case
 * writes a disc folder that lists the given button names and sets player registers 16 and 17 to
 * the audio and subtitle language codes. It then creates a fresh title and runs onSetup before
 * asking. The expected order is audio language, then subtitle language, then English, with
 * regional variants and alternative three-letter codes mapped to their language.
 */
package title;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Launcher;
import unnamed.ImageLoader;

/** Which button the language menu focuses first (findStartupIndex), through LanguageRegistry. */
public class LanguageRulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void initImages() {
        // ImageLoader is initialized once for all cases, before any title's onSetup runs.
        ImageLoader.init(new Canvas());
    }

    /** The focused button on a disc with these buttons, for these player languages. */
    private int focus(String buttons, String audio, String subtitle) throws Exception {
        String[] names = buttons.split(",");
        // Every button gets position 0,0 and no playlists, and playlist.sus is positive, so the
        // disc has a menu.
        StringBuffer startup = new StringBuffer("playlist.logo=1\nplaylist.sus=2\nbutton.total=" + names.length + "\n");
        for (int i = 0; i < names.length; i++) {
            startup.append("button.info." + i + "=" + names[i] + ",0,0\n");
        }
        // Points bluray.vfs.root at a new temporary disc folder for each call.
        System.setProperty("bluray.vfs.root", PlayerRun.disc(folder.newFolder(), startup.toString(), "", "").getPath());
        Launcher.psrs[16] = code(audio);
        Launcher.psrs[17] = code(subtitle);
        StartupLogicXlet title = new StartupLogicXlet();
        title.onSetup();
        return title.findStartupIndex();
    }

    private static int code(String language) {
        // Packs three characters into one int, a byte each: "eng" gives 0x65 << 16 | 0x6E << 8 |
        // 0x67 = 0x656E67.
        return (language.charAt(0) << 16) | (language.charAt(1) << 8) | language.charAt(2);
    }

    @Test
    public void audioLanguageThenSubtitleLanguageThenEnglish() throws Exception {
        // German matches audio deu. With the audio language unknown, French matches subtitle fra.
        // With neither, English at index 1 is chosen.
        assertEquals(0, focus("German,English,French", "deu", "fra"));
        assertEquals(2, focus("German,English,French", "xxx", "fra"));
        assertEquals(1, focus("German,English,French", "xxx", "yyy"));
    }

    @Test
    public void regionalVariantsArePreferredInOrder() throws Exception {
        // When both variants are listed, Castilian Spanish, Parisian French and Euro Portuguese
        // win, and a lone variant is still chosen over English. Mandarin answers zho, and
        // Indonesian or Malaysian answers ind.
        assertEquals(1, focus("Latin Spanish,Castilian Spanish", "spa", "eng"));
        assertEquals(1, focus("English,Latin Spanish", "spa", "eng"));
        assertEquals(1, focus("Canadian French,Parisian French", "fra", "eng"));
        assertEquals(1, focus("English,Canadian French", "fra", "eng"));
        assertEquals(1, focus("Brazilian Portuguese,Euro Portuguese", "por", "eng"));
        assertEquals(1, focus("English,Brazilian Portuguese", "por", "eng"));
        assertEquals(1, focus("English,Mandarin", "zho", "eng"));
        assertEquals(1, focus("Malaysian,Indonesian", "ind", "eng"));
        assertEquals(1, focus("English,Malaysian", "ind", "eng"));
        assertEquals(1, focus("English,Spanish", "spa", "eng"));
    }

    @Test
    public void alternativeCodesAndAliasesFindTheirLanguage() throws Exception {
        // slo and slk both find Slovak, dut finds Dutch and gre finds Greek, while English SDH
        // counts as English for audio eng.
        assertEquals(1, focus("English SDH,Slovak,Dutch,Greek", "slo", "eng"));
        assertEquals(1, focus("English SDH,Slovak,Dutch,Greek", "slk", "eng"));
        assertEquals(2, focus("English SDH,Slovak,Dutch,Greek", "dut", "eng"));
        assertEquals(3, focus("English SDH,Slovak,Dutch,Greek", "gre", "eng"));
        assertEquals(1, focus("Greek,English SDH", "eng", "gre"));
    }
}
