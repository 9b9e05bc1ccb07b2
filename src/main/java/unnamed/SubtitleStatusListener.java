/*
 * When subtitle status changes, asks PlaybackManager to check for stream changes under its shared
 * lock, ignoring the event's contents.
 */
package unnamed;

import java.util.EventObject;

import org.dvb.media.SubtitleListener;

class SubtitleStatusListener implements SubtitleListener
{
    SubtitleStatusListener()
    {
    }


    public void subtitleStatusChanged( EventObject e )
    {
        synchronized( PlaybackManager.lock )
        {
            PlaybackManager.notifyStreamChangeCheck();
        }
    }
}
