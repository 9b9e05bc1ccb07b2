/*
 * Checks the page history of a ScreenNavigator, starting each test with a menu page and a sub page
 * pushed on it. The tests then pop, clear, reset or set pages and inspect the current page, each
 * page's showing flag and the state of its single button. Each page's exit is observed through its
 * host's secondary action, whose onStop appends the page name to a shared buffer, and the pop and
 * reset tests step the renderer before reading that buffer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** NavItem pages chained through ScreenNavigator: push, pop, clear and reset of the history. */
public class PageChainTest {

    /**
     * Page names in the order their exit actions stop.
     */
    private final StringBuffer exits = new StringBuffer();

    private final ScreenNavigator navigator = new AbstractScreen() {
        protected void onRelease() {
        }

        protected void onStart() {
        }
    };

    /**
     * Builds a page whose host has one button of three identical frames, drawn as its only layer,
     * and a one-frame secondary action that records the name when it stops. It reads
     * navigator.renderer, so createRenderer must have run first.
     */
    private NavItem page(final String name) {
        ButtonMenu host = new ButtonMenu(navigator.renderer) {
        };
        SpriteFrame frame = new SpriteFrame(null, name, 0, 0, 10, 10);
        host.buttons = new ScaledPlane[] { new ScaledPlane(navigator.renderer,
                new SpriteFrame[] { frame, frame, frame }, 0, 0, 1) };
        host.drawables = new Layer[] { host.buttons[0] };
        host.secondaryAction = new TimedAction(navigator.renderer, 1) {
            public void onTick(int tick) {
            }

            public void onStop() {
                exits.append(name);
            }
        };
        return new NavItem(host) {
        };
    }

    private NavItem menu;
    private NavItem sub;

    @Before
    public void pushMenuThenSubPage() {
        // Must come before page(), which hands the renderer to the button and the exit action.
        navigator.createRenderer();
        menu = page("m");
        sub = page("s");
        navigator.pushPage(menu);
        navigator.pushPage(sub);
    }

    /**
     * The state of the page's only button; the tests expect 2 on a parent under the current page
     * and 1 on the current page.
     */
    private int state(NavItem page) {
        return page.host.buttons[0].getState();
    }

    @Test
    public void pushLocksParentAndPopReturnsToIt() {
        assertSame(sub, navigator.getCurrentPage());
        assertSame(menu, sub.getParent());
        assertEquals(2, state(menu));
        assertEquals(1, state(sub));

        // The exit action lasts one frame, so one renderer step finishes it and appends "s", and
        // the menu's button state is back to 1.
        navigator.popPage();
        navigator.renderer.step(0);
        assertSame(menu, navigator.getCurrentPage());
        assertFalse(sub.isShowing());
        assertEquals(1, state(menu));
        assertEquals("s", exits.toString());
    }

    @Test
    public void clearExitsTheWholeChain() {
        // No renderer step here: both pages are expected to stop showing as soon as clearPage
        // returns.
        navigator.clearPage();
        assertNull(navigator.getCurrentPage());
        assertFalse(menu.isShowing());
        assertFalse(sub.isShowing());
    }

    @Test
    public void resetHistoryPlaysEveryPagesExitInOneSequence() {
        navigator.resetPageHistory();
        assertNull(navigator.getCurrentPage());
        assertFalse(menu.isShowing());
        // Four frames are stepped before the buffer is read, and by then both one-frame exits must
        // have stopped, the sub page's before the menu's.
        for (int frame = 0; frame < 4; frame++) {
            navigator.renderer.step(0);
        }
        assertEquals("sm", exits.toString());
    }

    @Test
    public void setPageShowsItsParentsFirst() {
        navigator.clearPage();
        // The parent is set by hand before setPage, which is expected to show the menu under the
        // sub page with the same button states a push gives.
        sub.setParent(menu);
        navigator.setPage(sub);
        assertTrue(menu.isShowing());
        assertEquals(2, state(menu));
        assertEquals(1, state(sub));
    }
}
