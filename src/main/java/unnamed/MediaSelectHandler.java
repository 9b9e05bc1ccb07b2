/*
 * Passes a completed media selection on to PlaybackManager's audio and subtitle stream-change
 * check, holding the shared lock while the check runs.
 */
package unnamed;

import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

class MediaSelectHandler implements MediaSelectListener {
    MediaSelectHandler() {
    }

    public void selectionComplete(MediaSelectEvent mediaSelectEvent) {
        synchronized (PlaybackManager.lock) {
            PlaybackManager.notifyStreamChangeCheck();
        }
    }
}
