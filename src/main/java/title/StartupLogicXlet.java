/*
 * Drives the disc's startup sequence. onSetup reads a register index, two playlist numbers and an
 * item count from StartupConfig. It then links a logo item either to a PageTimer for the startup
 * playlist or to a chain of StartupTimer items built from item -1's info. onStart then activates
 * the logo. When items are configured, it also loads the skin, builds a default cell plus one Cell
 * per item, and creates a StartupMenu. findStartupIndex matches the player's language codes
 * against item languages. showItem writes the chosen index to a register and plays that item's
 * playlists, falling back to the end title. The items are static so Cell can read defaultItem.
 */
package title;

import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

import paramount.bdlive.BDLiveController;

import unnamed.AbstractScreen;
import unnamed.BufferGraphics;
import unnamed.Cell;
import unnamed.ChainedItem;
import unnamed.DiscProperties;
import unnamed.ExtendedMenu;
import unnamed.Language;
import unnamed.LanguageRegistry;
import unnamed.NavItem;
import unnamed.PageTimer;
import unnamed.PlayerRegisters;
import unnamed.ScreenNavigator;
import unnamed.StartupConfig;
import unnamed.StartupMenu;
import unnamed.StartupTimer;
import unnamed.ButtonSkin;

public class StartupLogicXlet extends AbstractScreen {

    /**
     * First node of the playlist chain started by startPlayback; showItem resets it to null when
     * the selected item has no playlists.
     */
    ChainedItem head;
    private StartupConfig settings;
    private DiscProperties config;
    /**
     * Register index that setSelectedGpr writes to; static and set by loadSettings.
     */
    private static int gprIndex;
    /**
     * A negative value makes buildChain use item -1's playlists instead of a PageTimer.
     */
    private static int startupPlaylist;
    private static int logoPlaylist;
    private int itemCount;
    /**
     * Cell with index -1 that carries the skin sprites; Cell.createButton uses its frames for any
     * cell without its own primary sprite.
     */
    public static Cell defaultItem;
    public static Cell currentItem;
    /**
     * One Cell per configured item, indexed from 0; indexOf and hasButtonFor scan the first
     * itemCount entries.
     */
    public static Cell[] items;
    public ChainedItem logo;
    public ChainedItem startupSequence;
    public NavItem languageMenu;
    protected BDLiveController liveController;

    /**
     * Any exception stops the remaining steps and is only printed, so later fields such as items
     * or languageMenu may stay null.
     */
    protected void onSetup() {
        try {
            this.config = new DiscProperties();
            this.settings = new StartupConfig();
            this.liveController = new BDLiveController();
            LanguageRegistry.initialize();
            // Must run before the logo and startup items are built, since those read the static
            // playlist numbers set here.
            loadSettings();
            this.logo = new ChainedItem(logoPlaylist);
            this.startupSequence = new PageTimer(startupPlaylist, this);
            buildChain();
            // With zero items, no skin, Cell array or menu is created.
            if (itemCount > 0) {
                loadSkin();
                buildItems();
                createLanguageMenu();
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * Links the logo to what plays after it. With startupPlaylist 5 the result is logo then
     * PageTimer(5). With a negative value, register value 0 is written and item -1's playlists,
     * say [3, 7], give logo -> StartupTimer(3) -> StartupTimer(7).
     */
    protected void buildChain() {
        if (startupPlaylist >= 0) {
            this.logo.setNext(this.startupSequence);
        } else {
            currentItem = new Cell(-1);
            applyInfo(currentItem);
            setSelectedGpr(0);
            int[] ids = currentItem.getPlaylists();
            if (ids.length > 0) {
                this.head = new StartupTimer(ids[0], this);
            }

            ChainedItem node = this.head;
            int length = ids.length;

            // Each new node is appended to the previous one, keeping the order of ids.
            for (int i = 1; i < length; i++) {
                node.setNext(new StartupTimer(ids[i], this));
                node = node.getNext();
            }

            this.logo.setNext(this.head);
        }
    }

    protected void loadSkin() {
        ButtonSkin.load();
    }

    private void loadSettings() {
        gprIndex = this.settings.getGprSus();
        logoPlaylist = this.settings.getPlaylistLogo();
        startupPlaylist = this.settings.getPlaylistSus();
        this.itemCount = this.settings.getButtonTotal();
    }

    private void buildItems() {
        // Sets Cell's static row values before any cell is asked for a neighbour.
        Cell.configureRing(this.itemCount);
        defaultItem = new Cell(-1);
        items = new Cell[this.itemCount];

        try {
            applyDefaults(defaultItem);

            for (int i = 0; i < this.itemCount; i++) {
                items[i] = new Cell(i);
                applyInfo(items[i]);
                applyLayout(items[i]);
                // Has an effect only for index -1, so item sprites stay unset and createButton
                // falls back to defaultItem's frames.
                applyDefaults(items[i]);
            }
        } catch (Exception e) {
            System.out.println(e);
        }

    }

    private void applyDefaults(Cell cell) {
        if (cell.getIndex() == -1) {
            cell.setTriple(ButtonSkin.selectedSprite, ButtonSkin.hiliteShort, ButtonSkin.hiliteWide);
        }

    }

    /**
     * Reads four tokens in up, down, left, right order, matching Cell.setNavTargets; without
     * tokens the cell keeps no targets and Cell computes neighbours itself.
     */
    private void applyLayout(Cell cell) {
        StringTokenizer tokenizer = this.settings.getNavTokens(cell.getIndex());
        if (tokenizer != null) {
            cell.setNavTargets(parseNumber(tokenizer.nextToken()),
                    parseNumber(tokenizer.nextToken()),
                    parseNumber(tokenizer.nextToken()),
                    parseNumber(tokenizer.nextToken()));
        }

    }

    /**
     * Unparseable or null text yields 0; for example, " 12 " gives 12 and "x" gives 0.
     */
    private int parseNumber(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Token order is language name, slot x, slot y, then any number of playlist ids counted by
     * countTokens. For example, a name followed by 100 200 4 9 gives slot (100, 200) and playlists
     * [4, 9].
     */
    private void applyInfo(Cell cell) {
        StringTokenizer tokenizer = this.settings.getInfoTokens(cell.getIndex());
        if (tokenizer != null) {
            cell.setLanguage(tokenizer.nextToken());
            cell.setSlot(parseNumber(tokenizer.nextToken()),
                    parseNumber(tokenizer.nextToken()));
            int[] ids = new int[tokenizer.countTokens()];
            int length = ids.length;

            for (int i = 0; i < length; i++) {
                ids[i] = parseNumber(tokenizer.nextToken());
            }

            cell.setPlaylists(ids);
        }

    }

    /**
     * Rebuilds head from items[index]'s playlists, replacing any earlier chain, then starts it;
     * index must lie within items.
     */
    public void showItem(int index) {
        setSelectedGpr(index);
        int[] ids = items[index].getPlaylists();
        this.head = null;
        if (ids.length > 0) {
            this.head = new StartupTimer(ids[0], this);
        }

        ChainedItem node = this.head;
        int length = ids.length;

        for (int i = 1; i < length; i++) {
            node.setNext(new StartupTimer(ids[i], this));
            node = node.getNext();
        }
        startPlayback();
    }

    /**
     * Clears and redraws the page before activating head; with no playlists it goes straight to
     * the end title.
     */
    public void startPlayback() {
        clearPage();
        redraw();
        if (this.head != null) {
            this.head.activate();
        } else {
            showStartTitle();
        }
    }

    /**
     * Only the logo is activated here; what follows it comes from the links made in buildChain.
     */
    protected void onStart() {
        this.logo.activate();
    }

    protected void onRelease() {
        ButtonSkin.unload();
        BufferGraphics.dispose();
    }

    /**
     * Events that arrive while there is no current page are ignored.
     */
    public void keyPressed(KeyEvent event) {
        if (currentPage != null) {
            currentPage.handleKey(event.getKeyCode());
        }

    }

    protected void createLanguageMenu() {
        this.languageMenu = new StartupMenu(this, new ExtendedMenu(renderer));
    }

    /**
     * Tries the first language code, then the second, each passed through regionalVariant, then
     * English, and returns -1 if none has an item. For example, if the first code maps to spanish
     * and only latinSpanish has an item, that item's index is returned.
     */
    public int findStartupIndex() {
        int primaryIndex = indexOf(regionalVariant(LanguageRegistry.getLanguageByCode(PlayerRegisters.getPsr16Low24())));
        if (primaryIndex >= 0) {
            return primaryIndex;
        } else {
            int secondaryIndex = indexOf(regionalVariant(LanguageRegistry.getLanguageByCode(PlayerRegisters.getPsr17Low24())));
            return secondaryIndex >= 0 ? secondaryIndex : indexOf(Language.english);
        }
    }

    // Prefers a regional variant of the language when an item for it exists.
    protected Language regionalVariant(Language language) {
        // Checks run in a fixed order, so with items for both castilianSpanish and latinSpanish
        // the castilian one wins; other languages pass through unchanged.
        if (language == Language.chinese) {
            if (hasButtonFor(Language.mandarin)) {
                return Language.mandarin;
            }
        } else if (language == Language.spanish) {
            if (hasButtonFor(Language.castilianSpanish)) {
                return Language.castilianSpanish;
            }

            if (hasButtonFor(Language.latinSpanish)) {
                return Language.latinSpanish;
            }
        } else if (language == Language.portuguese) {
            if (hasButtonFor(Language.euroPortuguese)) {
                return Language.euroPortuguese;
            }

            if (hasButtonFor(Language.brazilianPortuguese)) {
                return Language.brazilianPortuguese;
            }
        } else if (language == Language.french) {
            if (hasButtonFor(Language.parisianFrench)) {
                return Language.parisianFrench;
            }

            if (hasButtonFor(Language.canadianFrench)) {
                return Language.canadianFrench;
            }
        } else if (language == Language.bahasa) {
            if (hasButtonFor(Language.indonesian)) {
                return Language.indonesian;
            }

            if (hasButtonFor(Language.malaysian)) {
                return Language.malaysian;
            }
        }

        return language;
    }

    /**
     * Returns the first match, so duplicate languages resolve to the lowest index.
     */
    private int indexOf(Language language) {
        for (int i = 0; i < this.itemCount; i++) {
            if (items[i].getLanguage() == language) {
                return i;
            }
        }

        return -1;
    }

    private boolean hasButtonFor(Language language) {
        for (int i = 0; i < this.itemCount; i++) {
            if (items[i].getLanguage() == language) {
                return true;
            }
        }

        return false;
    }

    /**
     * Tunes to the title that the live controller reports for the end of the startup sequence.
     */
    public void showStartTitle() {
        tuneToService(this.liveController.getStartUpSequenceEndTitle());
    }

    /**
     * The register number comes from the settings via gprIndex.
     */
    public void setSelectedGpr(int value) {
        ScreenNavigator.registers.setGPR(gprIndex, value);
    }
}
