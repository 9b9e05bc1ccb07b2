/*
 * Single-method contract for anything that draws itself onto an AWT Graphics.
 */
package unnamed;

import java.awt.Graphics;

public interface Paintable {
    public void paint(Graphics g);
}
