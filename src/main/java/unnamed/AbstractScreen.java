/*
 * Screen navigator with empty show and hide hooks for subclasses to override.
 */
package unnamed;

public abstract class AbstractScreen extends ScreenNavigator
{
    public void onShow()
    {
    }


    public void onHide()
    {
    }
}
