/*
 * Checks Cell's up, down, left and right targets (getTarget 0 to 3) after configureRing sets the
 * button count, and that setNavTargets overrides them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Cell's neighbours (up, down, left, right) for buttons in two columns split at the middle. */
public class CellTest {

    private static String neighbours(int total, int index) {
        Cell.configureRing(total);
        Cell cell = new Cell(index);
        return cell.getTarget(0) + "," + cell.getTarget(1) + "," + cell.getTarget(2) + "," + cell.getTarget(3);
    }

    @Test
    public void evenCountWrapsWithinEachColumnAndCrossesBetweenThem() {
        // With 6 buttons the left column is 0 to 2 and the right is 3 to 5. Button 0 wraps up to
        // 2, goes down to 1, and goes left and right to 3.
        assertEquals("2,1,3,3", neighbours(6, 0));
        assertEquals("0,2,4,4", neighbours(6, 1));
        assertEquals("1,0,5,5", neighbours(6, 2));
        assertEquals("5,4,0,0", neighbours(6, 3));
        assertEquals("4,3,2,2", neighbours(6, 5));
    }

    @Test
    public void oddCountHasShorterRightColumn() {
        assertEquals("2,1,3,3", neighbours(5, 0));
        assertEquals("1,0,4,4", neighbours(5, 2));
        assertEquals("4,4,0,0", neighbours(5, 3));
        assertEquals("3,3,1,1", neighbours(5, 4));
    }

    @Test
    public void navTargetsReplaceTheLayout() {
        Cell.configureRing(6);
        Cell cell = new Cell(5);
        cell.setNavTargets(4, 0, 2, 2);
        assertEquals(0, cell.getTarget(1));
    }
}
