/*
 * Drawable element with a z-order, a bounds test and an on/off switch.
 */
package unnamed;

import java.awt.Graphics2D;

public interface Layer
{
    void setActive( boolean active );
    boolean intersects( int minX, int minY, int maxX, int maxY );
    void paint( Graphics2D graphics );
    int getZOrder();
}
