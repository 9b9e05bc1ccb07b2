/*
 * Playlist item that applies audio, subtitle and subtitling choices fixed at construction, both
 * when playback is starting and again once it has started; subclasses reuse applyState.
 */
package unnamed;

public class ValueSyncHandler extends ChainedItem {

    private int audioStream;
    private int subtitleStream;
    private boolean subtitlingOn;

    public ValueSyncHandler(int id, int audioStream, int subtitleStream, boolean subtitlingOn) {
        super(id);
        this.audioStream = audioStream;
        this.subtitleStream = subtitleStream;
        this.subtitlingOn = subtitlingOn;
    }

    public void playbackStarting() {
        applyState();
    }

    public void playbackStarted() {
        applyState();
    }

    protected void applyState() {
        PlaybackManager.selectAudioStream(this.audioStream);
        PlaybackManager.selectSubtitleStream(this.subtitleStream);
        PlaybackManager.setSubtitling(this.subtitlingOn);
    }
}
