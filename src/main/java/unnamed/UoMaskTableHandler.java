/*
 * Passes UO mask table changes and masked-operation events to PlaybackManager under its shared
 * lock; a change refreshes the cached masked table, and a masked event is only logged.
 */
package unnamed;

import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;

class UoMaskTableHandler implements UOMaskTableListener {
    UoMaskTableHandler() {
    }

    public void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent changedEvent) {
        synchronized (PlaybackManager.lock) {
            PlaybackManager.forwardUoMaskTableChanged(changedEvent);
        }
    }

    public void receiveUOMaskedEvent(UOMaskedEvent maskedEvent) {
        synchronized (PlaybackManager.lock) {
            PlaybackManager.forwardUoMasked(maskedEvent);
        }
    }
}
