/*
 * Checks how an ActionScheduler steps TimedAction and SequenceNode: each step ticks a running
 * action, the last frame is ticked once more as it stops, and a sequence starts its children one
 * after another at their offsets within its summed duration.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** TimedAction and SequenceNode driven frame by frame by their ActionScheduler. */
public class TimingTest {

    private final ActionScheduler scheduler = new ActionScheduler(41);
    private final StringBuffer seen = new StringBuffer();

    private TimedAction action(final String name, int duration) {
        return new TimedAction(scheduler, duration) {
            public void onStart() {
                seen.append(name + "+ ");
            }

            public void onTick(int tick) {
                seen.append(name + tick + " ");
            }

            public void onStop() {
                seen.append(name + "- ");
            }
        };
    }

    @Test
    public void timedActionTicksToItsLastFrameThenStops() {
        TimedAction a = action("a", 3);
        a.start();
        scheduler.step(0);
        scheduler.step(0);
        scheduler.step(0);
        // Steps give ticks 0, 1 and 2; the third reaches the last frame, so the action stops,
        // ticking 2 once more before onStop, and leaves the scheduler.
        assertEquals("a+ a0 a1 a2 a2 a- ", seen.toString());
        assertTrue(a.isDone());
        assertFalse(scheduler.hasAction(a));

        seen.setLength(0);
        a.start();
        scheduler.step(0);
        // The larger argument carries the action past its last frame, so the tick is held at 2 and
        // the action stops in the same step.
        scheduler.step(5);
        assertEquals("a+ a0 a2 a2 a- ", seen.toString());
    }

    @Test
    public void sequenceStartsEachChildAtItsOffsetAndStopsWhenAllAreDone() {
        SequenceNode sequence = new SequenceNode(scheduler);
        sequence.chain(action("a", 2));
        sequence.chain(action("b", 2));
        // Two children of two frames each give a duration of four.
        assertEquals(4, sequence.getDuration());
        sequence.start();
        for (int frame = 0; frame < 5; frame++) {
            seen.append("| ");
            scheduler.step(0);
        }
        // a starts on the first step, not at sequence.start; b starts on the third, at offset 2,
        // and the fifth step finds nothing left to run.
        assertEquals("| a+ a0 | a1 a1 a- | b+ b0 | b1 b1 b- | ", seen.toString());
        assertFalse(scheduler.hasAction(sequence));
    }

    @Test
    public void stoppingSequenceEarlyRunsEveryChildToItsEnd() {
        SequenceNode sequence = new SequenceNode(scheduler);
        sequence.chain(action("a", 2));
        sequence.chain(action("b", 2));
        sequence.start();
        scheduler.step(0);
        sequence.stop();
        // Stopping after one frame ticks a's last frame and stops it, then starts b, ticks its
        // last frame and stops it, with no steps between.
        assertEquals("a+ a0 a1 a- b+ b1 b- ", seen.toString());
    }
}
