package unnamed;

public class PlaybackSettings extends ChainedItem {

    private PlayerListener player;

    public PlaybackSettings(int id) {
        super(id);
    }

    public void saveState() {
        if (this.isCurrent()) {
            this.setTimestamp(PlaybackManager.getMediaNanos());
            this.markItem(PlayerRegisters.getPsr5() - 1);
            this.setBrightness(PlaybackManager.getAudioStream());
            this.setContrast(PlaybackManager.getSubtitleStream());
            this.setMuted(PlaybackManager.isSubtitlingOn());
        }
    }

    public void playbackStarted() {
        Screen.recreateGraphics();
        BdRegisters.enableGpr504();
        BdRegisters.enableGpr497();
        this.applySettings();
        this.startPlayer();
    }

    public void playbackEnded() {
        this.setTimestamp(-1L);
        this.markItem(0);
        this.loadDefaults();
        this.releasePlayer();
        super.playbackEnded();
    }

    protected void applySettings() {
        PlaybackManager.selectAudioStream(this.getTimestamp());
        PlaybackManager.selectSubtitleStream(this.getVolume());
        PlaybackManager.setSubtitling(this.isMuted());
    }

    private void loadDefaults() {
        this.setBrightness(PlayerRegisters.getPsr1Low8());
        this.setContrast(PlayerRegisters.getPsr2Low12());
        this.setMuted(PlayerRegisters.isPsr2Flag31());
    }

    private void setTimestamp(long timestamp) {
        BdRegisters.setGpr507And508(timestamp);
    }

    private void markItem(int value) {
        if (value >= 0 && value <= 998) {
            BdRegisters.setGpr498(value);
        }
    }

    private int getTimestamp() {
        return BdRegisters.getGpr512();
    }

    private void setBrightness(int brightness) {
        if (brightness >= 1 && brightness <= 32) {
            BdRegisters.setGpr512(brightness);
        }
    }

    private int getVolume() {
        return BdRegisters.getGpr516();
    }

    private void setContrast(int contrast) {
        if (contrast >= 1 && contrast <= 255) {
            BdRegisters.setGpr516(contrast);
        }
    }

    private boolean isMuted() {
        return BdRegisters.isGpr515Set();
    }

    private void setMuted(boolean muted) {
        BdRegisters.setGpr515(muted);
    }

    private void releasePlayer() {
        if (this.player != null) {
            this.player.playbackEnded();
        }

    }

    private void startPlayer() {
        if (this.player != null) {
            this.player.playbackStarted();
        }

    }
}
