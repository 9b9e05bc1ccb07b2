/*
 * Records each rectangle that LayerCompositor.flush passes to a layer's intersects after markDirty
 * calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics2D;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The dirty regions that flush repaints: each layer is asked whether it meets each region. */
public class LayerCompositorTest {

    private final StringBuffer asked = new StringBuffer();

    private final Layer layer = new Layer() {
        public void setActive(boolean active) {
        }

        public boolean intersects(int minX, int minY, int maxX, int maxY) {
            asked.append(minX + "," + minY + "," + maxX + "," + maxY + " ");
            return false;
        }

        public void paint(Graphics2D graphics) {
        }

        public int getZOrder() {
            return 1;
        }
    };

    @BeforeClass
    public static void openScreen() {
        // The screen and a 1920x1080 buffer are opened once for the class and closed after it.
        Screen.init();
        Screen.beginFrame();
        BufferGraphics.createBuffer(1920, 1080);
    }

    @AfterClass
    public static void closeScreen() {
        BufferGraphics.dispose();
        Screen.shutdown();
    }

    @Test
    public void regionsAreClampedMergedWithinMarginAndClearedByFlush() {
        LayerCompositor compositor = new LayerCompositor();
        compositor.addLayer(layer, 1);
        compositor.markDirty(-10, -10, 50, 50);
        compositor.markDirty(60, 0, 100, 40);
        compositor.markDirty(200, 0, 300, 40);
        compositor.markDirty(1900, 1000, 2500, 1200);
        compositor.flush();
        // The first two regions are close enough to merge into 0,0,101,51, since edges grow by one
        // and are clamped to the screen. 200,0,300,40 stays apart as 199,0,301,41, and the last is
        // cut to 1920,1080.
        assertEquals("0,0,101,51 199,0,301,41 1899,999,1920,1080 ", asked.toString());

        asked.setLength(0);
        // flush clears the regions, so a second flush asks nothing.
        compositor.flush();
        assertEquals("", asked.toString());
    }
}
