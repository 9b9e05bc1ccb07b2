/*
 * AWT component that forwards all painting to Screen; update skips the default background clear
 * and paints directly.
 */
package unnamed;

import java.awt.Component;
import java.awt.Graphics;

final class ScreenCanvas extends Component
{
    public ScreenCanvas()
    {
    }


    public void update( Graphics graphics )
    {
        paint( graphics );
    }


    public void paint( Graphics graphics )
    {
        Screen.paint( graphics );
    }
}
