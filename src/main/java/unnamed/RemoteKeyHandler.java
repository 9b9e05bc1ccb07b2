/*
 * Playlist item that remembers where playback stopped so it can resume, and leaves playback when
 * it ends or when a set key arrives. activate records whether the main input was live, then
 * resumes from the saved time if this same id stopped earlier. On end it clears the resume time,
 * advances the playlist when paused is set, and then hides or resets the display according to the
 * live flag.
 */
package unnamed;

public class RemoteKeyHandler extends ValueSyncHandler {

    private ScreenNavigator display;
    private boolean wasLive;
    private long savedTime;
    private int savedIndex;
    private NavItem playlist;
    private boolean paused;

    public RemoteKeyHandler(int id, int audioStream, int subtitleStream, boolean subtitlingOn,
            ScreenNavigator display, NavItem playlist, boolean paused) {
        super(id, audioStream, subtitleStream, subtitlingOn);
        this.display = display;
        this.playlist = playlist;
        this.paused = paused;
    }

    public void activate() {
        this.wasLive = this.display.mainInput.isLive();
        if (this.getId() == this.savedIndex && this.savedTime != -1L) {
            PlaybackManager.playFromTime(this.getId(), this.savedTime, this);
        } else {
            super.activate();
        }
    }

    public void playbackStarting() {
        this.applyState();
    }

    /**
     * Empty, so the streams are applied once, at playbackStarting, rather than twice as in the
     * base class.
     */
    public void playbackStarted() {
    }

    public void playbackStopping() {
        this.display.redraw();
        this.savedIndex = this.getId();
        this.savedTime = PlaybackManager.getMediaNanos();
    }

    public void playbackEnded() {
        this.savedTime = -1L;
        if (this.paused) {
            this.playlist.advance();
        }

        this.returnFromPlayback();
    }

    public void handleKey(int keyCode) {
        // Only key code 461 leaves playback here; all other keys are ignored.
        if (keyCode == 461) {
            this.returnFromPlayback();
        }
    }

    private void returnFromPlayback() {
        if (this.wasLive) {
            this.display.onHide();
        } else {
            this.display.resetSubInput();
        }
    }
}
