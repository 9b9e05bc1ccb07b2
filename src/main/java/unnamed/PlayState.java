package unnamed;

/**
 * Page that plays its playlist and hands over to the next item when playback reaches mark 1.
 */
public class PlayState extends ChainedItem implements Listener {
    private ScreenNavigator navigator;
    private NavItem currentItem;
    private NavItem nextItem;

    public PlayState(int id, ScreenNavigator navigator, NavItem currentItem) {
        super(id);
        this.navigator = navigator;
        this.currentItem = currentItem;
    }

    /**
     * Handles a key: the popup menu key (461) leaves a page other than the menu,
     * other keys go to the current page.
     */
    public void handleKey(int keyCode) {
        if (keyCode == 461 && navigator.getCurrentPage() != navigator.menuPage) {
            navigator.popPage();
        } else if (navigator.getCurrentPage() != null) {
            navigator.getCurrentPage().handleKey(keyCode);
        }
    }

    /**
     * Restarts playback.
     */
    public void onResume() {
        requestPlayback();
    }

    public void playbackStarting() {
    }

    /**
     * Called when playback starts; prepares graphics and may schedule a callback after one second.
     */
    public void playbackStarted() {
        Screen.recreateGraphics();
        Screen.waitForResolution();
        if (BdRegisters.isGpr502Set() && !currentItem.isShowing()) {
            navigator.postDelayed(1000L, this);
        }
        BdRegisters.enableGpr502();
    }

    /**
     * Called at the end of the playlist; plays it again.
     */
    public void playbackEnded() {
        PlaybackManager.play(getId(), 0, this);
    }

    /**
     * Resets the current item, makes it the next one and starts playback.
     */
    public void activate() {
        currentItem.setIndex(0);
        setNext(currentItem);
        requestPlayback();
    }

    private void requestPlayback() {
        if (BdRegisters.isGpr502Set()) {
            PlaybackManager.play(getId(), 2, this);
        } else {
            PlaybackManager.play(getId(), 0, this);
        }
    }

    /**
     * Called on playback marks; mark 1 moves on to the next item unless the current one is showing.
     */
    public void markReached(int mark) {
        if (mark == 1 && !currentItem.isShowing()) {
            advanceToNext();
        }
    }

    private void advanceToNext() {
        navigator.menuPage.setParent(null);
        if (nextItem == currentItem) {
            navigator.pushPage(nextItem);
        } else {
            navigator.setPage(nextItem);
        }
    }

    /**
     * Called when the one-second timer posted in playbackStarted expires: moves on to the next item
     * unless it is showing.
     */
    public void onExpired() {
        if (!nextItem.isShowing()) {
            advanceToNext();
        }
    }

    /**
     * Called before playback stops; remembers the current page and clears it.
     */
    public void playbackStopping() {
        nextItem = navigator.getCurrentPage();
        navigator.clearPage();
    }

    /**
     * Sets the item shown after playback.
     */
    public void setNext(NavItem item) {
        nextItem = item;
    }
}
