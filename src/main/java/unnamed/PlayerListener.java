/*
 * Callbacks for playback events: start and end, stop time, play items, marks, changes of stream,
 * subtitle, rate and angle, starvation, resource loss and duration.
 */
package unnamed;

public interface PlayerListener {
  void playbackStarted();
  void playbackEnded();
  void stopTimeReached();
  void playItemReached(int playItem);
  void markReached(int mark);
  void audioStreamChanged(int stream);
  void subtitlingChanged(int stream, boolean on);
  void rateChanged();
  void angleChanged(int angle);
  void playbackStarting();
  void playbackStopping();
  void dataStarved();
  void resourceWithdrawn();
  void durationChanged(long duration);
}
