/*
 * Implements every PlaybackControl2 callback as an empty method and holds no state. Subclasses
 * override only the calls they need, and every other call is quietly ignored.
 */
package unnamed;

public class NoOpPlayerListener implements PlaybackControl2
{
    public NoOpPlayerListener()
    {
    }


    public void start()
    {
    }


    public void stop()
    {
    }


    public void pause()
    {
    }


    public void selectItem( int no )
    {
    }


    public void focusItem( int no )
    {
    }


    public void activateItem( int no )
    {
    }


    public void setItemState( int no, boolean state )
    {
    }


    public void resume()
    {
    }


    public void highlightItem( int no )
    {
    }


    public void reset()
    {
    }


    public void show()
    {
    }


    public void hide()
    {
    }


    public void refresh()
    {
    }


    public void seekTo( long time )
    {
    }
}
