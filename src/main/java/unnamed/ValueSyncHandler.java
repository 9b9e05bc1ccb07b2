package unnamed;

public class ValueSyncHandler extends ChainedItem {

    private int audioStream;
    private int subtitleStream;
    private boolean subtitlingOn;

    public void reset() {
        applyState();
    }

    public void start() {
        applyState();
    }

    protected void applyState() {
        PlaybackManager.selectAudioStream(this.audioStream);
        PlaybackManager.selectSubtitleStream(this.subtitleStream);
        PlaybackManager.setSubtitling2(this.subtitlingOn);
    }
}
