/*
 * Checks TimerQueue slots: scheduling a listener it already holds replaces its deadline, cancel
 * frees its slot, a fireExpired pass runs due listeners in slot order and drops them, and at most
 * ten listeners are held.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class TimerQueueTest {

    private final StringBuffer fired = new StringBuffer();
    private final TimerQueue queue = new TimerQueue();

    private Listener listener(final String name) {
        return new Listener() {
            public void onExpired() {
                fired.append(name);
            }
        };
    }

    @Test
    public void rescheduleReplacesDeadlineAndCancelFreesSlot() throws Exception {
        Listener a = listener("a");
        Listener b = listener("b");
        queue.schedule(0, a);
        // Replaces a's deadline of 0, so a is not due in the first pass.
        queue.schedule(100000, a);
        queue.schedule(0, b);
        queue.cancel(b);
        // Nothing is due: a waits 100000 and b was cancelled.
        queue.fireExpired();
        assertEquals("", fired.toString());
        queue.schedule(0, a);
        queue.fireExpired();
        // a fired in the pass before and was not kept, so this pass adds nothing.
        queue.fireExpired();
        assertEquals("a", fired.toString());
    }

    @Test
    public void dueTimersFireInSlotOrderAndMayRescheduleThemselves() throws Exception {
        final Listener[] again = new Listener[1];
        again[0] = new Listener() {
            public void onExpired() {
                fired.append("r");
                queue.schedule(0, again[0]);
            }
        };
        Listener a = listener("a");
        queue.schedule(0, listener("x"));
        queue.schedule(0, again[0]);
        queue.schedule(0, a);
        // One pass fires x, r and a in slot order, giving "xra"; r's new schedule does not run
        // within that pass, only in the next, giving the final "r".
        queue.fireExpired();
        queue.fireExpired();
        assertEquals("xrar", fired.toString());
    }

    @Test
    public void holdsAtMostTenTimers() {
        Listener[] listeners = new Listener[10];
        for (int i = 0; i < 10; i++) {
            listeners[i] = listener("" + i);
            queue.schedule(1000, listeners[i]);
        }
        // Rescheduling a held listener takes no new slot, so the queue stays at ten and the next
        // new listener is refused.
        queue.schedule(5, listeners[3]);
        try {
            queue.schedule(1000, listener("eleven"));
            fail("an eleventh timer was taken");
        } catch (RuntimeException e) {
            assertEquals("Too many timers", e.getMessage());
        }
        // Cancelling frees a slot, which the eleventh listener then takes.
        queue.cancel(listeners[0]);
        queue.schedule(1000, listener("eleven"));
    }
}
