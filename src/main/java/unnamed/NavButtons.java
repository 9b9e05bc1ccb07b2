/*
 * Timed action that shows two button images and two labels when it starts and hides them when it
 * stops, with no work on each tick. The visibility changes happen before the base class handles
 * start and stop.
 */
package unnamed;

public class NavButtons extends TimedAction
{
    public TiledImage firstButton;
    public TiledImage secondButton;
    public SubtitleLabel firstLabel;
    public SubtitleLabel secondLabel;


    public NavButtons( ActionScheduler scheduler, int duration )
    {
        super( scheduler, duration );
    }


    public void onStart()
    {
        firstButton.setActive( true );
        secondButton.setActive( true );
        firstLabel.setActive( true );
        secondLabel.setActive( true );
        super.onStart();
    }


    public void onTick( int count )
    {
    }


    public void onStop()
    {
        firstButton.setActive( false );
        secondButton.setActive( false );
        firstLabel.setActive( false );
        secondLabel.setActive( false );
        super.onStop();
    }
}
