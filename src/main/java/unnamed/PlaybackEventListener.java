/*
 * Forwards playlist mark and play item events to PlaybackManager, each under its shared lock, so
 * they are handled one at a time along with the other playback callbacks.
 */
package unnamed;

import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

class PlaybackEventListener implements PlaybackListener
{
    PlaybackEventListener()
    {
    }


    public void markReached( PlaybackMarkEvent evt )
    {
        synchronized( PlaybackManager.lock )
        {
            PlaybackManager.forwardMark( evt );
        }
    }


    public void playItemReached( PlaybackPlayItemEvent evt )
    {
        synchronized( PlaybackManager.lock )
        {
            PlaybackManager.forwardPlayItem( evt );
        }
    }
}
