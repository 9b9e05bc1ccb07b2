/*
 * Implements every PlayerListener callback as an empty method and holds no state. Subclasses
 * override only the calls they need, and every other call is quietly ignored.
 */
package unnamed;

public class NoOpPlayerListener implements PlayerListener
{
    public NoOpPlayerListener()
    {
    }


    public void playbackStarted()
    {
    }


    public void playbackEnded()
    {
    }


    public void stopTimeReached()
    {
    }


    public void playItemReached( int playItem )
    {
    }


    public void markReached( int mark )
    {
    }


    public void audioStreamChanged( int stream )
    {
    }


    public void subtitlingChanged( int stream, boolean on )
    {
    }


    public void rateChanged()
    {
    }


    public void angleChanged( int angle )
    {
    }


    public void playbackStarting()
    {
    }


    public void playbackStopping()
    {
    }


    public void dataStarved()
    {
    }


    public void resourceWithdrawn()
    {
    }


    public void durationChanged( long duration )
    {
    }
}
