/*
 * Playlist item that keeps playback position and stream choices in disc registers through
 * BdRegisters. While the item is current, saveState records time, chapter, audio and subtitle
 * streams. playbackStarted restores the saved streams. playbackEnded resets time and chapter,
 * stores the player's current streams, and forwards each event to the listener when one is set.
 */
package unnamed;

public class PlaybackSettings extends ChainedItem {

    private PlayerListener listener;

    public PlaybackSettings(int id) {
        super(id);
    }

    public void saveState() {
        if (this.isCurrent()) {
            this.saveResumeTime(PlaybackManager.getMediaNanos());
            // The register value is reduced by one before saving, so a reading of 1 stores chapter
            // 0.
            this.saveChapter(PlayerRegisters.getPsr5() - 1);
            this.saveAudioStream(PlaybackManager.getAudioStream());
            this.saveSubtitleStream(PlaybackManager.getSubtitleStream());
            this.saveSubtitling(PlaybackManager.isSubtitlingOn());
        }
    }

    public void playbackStarted() {
        Screen.recreateGraphics();
        BdRegisters.enableGpr504();
        BdRegisters.enableGpr497();
        this.applySettings();
        this.forwardPlaybackStarted();
    }

    public void playbackEnded() {
        // Time -1 and chapter 0 replace any saved position when playback runs to its end.
        this.saveResumeTime(-1L);
        this.saveChapter(0);
        this.savePlayerStreams();
        this.forwardPlaybackEnded();
        // The listener is told before the base class handles the end.
        super.playbackEnded();
    }

    protected void applySettings() {
        PlaybackManager.selectAudioStream(this.getSavedAudioStream());
        PlaybackManager.selectSubtitleStream(this.getSavedSubtitleStream());
        PlaybackManager.setSubtitling(this.isSavedSubtitlingOn());
    }

    private void savePlayerStreams() {
        this.saveAudioStream(PlayerRegisters.getPsr1Low8());
        this.saveSubtitleStream(PlayerRegisters.getPsr2Low12());
        this.saveSubtitling(PlayerRegisters.isPsr2Flag31());
    }

    private void saveResumeTime(long timestamp) {
        BdRegisters.setGpr507And508(timestamp);
    }

    private void saveChapter(int value) {
        // Values outside 0 to 998 are dropped, leaving the previously saved chapter.
        if (value >= 0 && value <= 998) {
            BdRegisters.setGpr498(value);
        }
    }

    private int getSavedAudioStream() {
        return BdRegisters.getGpr512();
    }

    private void saveAudioStream(int stream) {
        // Only 1 to 32 is stored; any other reading keeps the earlier value.
        if (stream >= 1 && stream <= 32) {
            BdRegisters.setGpr512(stream);
        }
    }

    private int getSavedSubtitleStream() {
        return BdRegisters.getGpr516();
    }

    private void saveSubtitleStream(int stream) {
        // Only 1 to 255 is stored; any other reading keeps the earlier value.
        if (stream >= 1 && stream <= 255) {
            BdRegisters.setGpr516(stream);
        }
    }

    private boolean isSavedSubtitlingOn() {
        return BdRegisters.isGpr515Set();
    }

    private void saveSubtitling(boolean on) {
        BdRegisters.setGpr515(on);
    }

    private void forwardPlaybackEnded() {
        if (this.listener != null) {
            this.listener.playbackEnded();
        }

    }

    private void forwardPlaybackStarted() {
        if (this.listener != null) {
            this.listener.playbackStarted();
        }

    }
}
