/*
 * Passes angle change events to PlaybackManager while holding its shared lock, serializing them
 * with other playback callbacks.
 */
package unnamed;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;

class AngleListener implements AngleChangeListener
{
    AngleListener()
    {
    }


    public void angleChange( AngleChangeEvent evt )
    {
        synchronized( PlaybackManager.lock )
        {
            PlaybackManager.forwardAngleChange( evt );
        }
    }
}
