/*
 * Forwards each media controller event to PlaybackManager under its shared lock, serializing it
 * with the other playback listeners' callbacks.
 */
package unnamed;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;

class ControllerEventListener implements ControllerListener
{
    ControllerEventListener()
    {
    }


    public void controllerUpdate( ControllerEvent evt )
    {
        synchronized( PlaybackManager.lock )
        {
            PlaybackManager.forwardControllerEvent( evt );
        }
    }
}
