/*
 * Steppable that runs child steppables on a shared timeline, each from its own offset. start
 * registers the node with the ActionScheduler. Each update advances elapsed and starts any child
 * whose offset has been reached. The node is done once every child has started and finished. stop
 * forces every child through start and stop so none is left half run.
 */
package unnamed;

import java.util.ArrayList;

public class SequenceNode implements Steppable {

    private ActionScheduler renderer;
    private int elapsed;
    private ArrayList children;

    public SequenceNode(ActionScheduler renderer) {
        this.renderer = renderer;
        this.elapsed = 0;
        this.children = new ArrayList();
    }

    public void chain(Steppable child) {
        // Appends the child at the current end, so chaining actions of length 10 and 5 puts them
        // at offsets 0 and 10 for a total of 15.
        this.chainAt(child, this.getDuration());
    }

    public void chainAt(Steppable child, int offset) {
        this.children.add(new PendingEntry(this, child, offset));
    }

    public void start() {
        // Stopping first finishes any previous run; then every child is marked pending again.
        this.stop();
        this.resetChildren();
        this.elapsed = 0;
        this.onBegin();
        this.renderer.addAction(this);
    }

    public void stop() {
        if (this.renderer.hasAction(this)) {
            this.finishChildren();
            this.renderer.removeAction(this);
            this.onEnd();
        }
    }

    /**
     * elapsed is 0 on the first update, so that delta is ignored and offset-0 children start at
     * time 0; after that it grows by delta plus 1 per call. With deltas of 0, children see times
     * 0, 1, 2.
     */
    public void update(int delta, int mediaMillis) {
        if (this.elapsed > 0) {
            this.elapsed += delta;
        }

        int size = this.children.size();

        for (int i = 0; i < size; ++i) {
            this.tick(this.elapsed, (PendingEntry) this.children.get(i));
        }

        ++this.elapsed;
    }

    /**
     * A node with no children counts as done at once.
     */
    public boolean isDone() {
        int size = this.children.size();

        for (int i = 0; i < size; ++i) {
            PendingEntry entry = (PendingEntry) this.children.get(i);
            if (!entry.active || !entry.action.isDone()) {
                return false;
            }
        }

        return true;
    }

    public int getDuration() {
        int duration = 0;
        int size = this.children.size();

        for (int i = 0; i < size; ++i) {
            PendingEntry entry = (PendingEntry) this.children.get(i);
            duration = Math.max(duration, entry.action.getDuration() + entry.offset);
        }

        return duration;
    }

    protected void onBegin() {
    }

    protected void onEnd() {
    }

    /**
     * A child that becomes due is started and then updated by how far past its offset the time
     * already is, so a late start lands at the right point; if it is already done, it is stopped
     * at once. Children that are already active get no update here.
     */
    private void tick(int time, PendingEntry entry) {
        if (!entry.active) {
            if (time - entry.offset >= 0 && !entry.active) {
                entry.active = true;
                entry.action.start();
                entry.action.update(time - entry.offset, 0);
                if (entry.action.isDone()) {
                    entry.action.stop();
                }

            }
        }
    }

    /**
     * Children never reached are started first, so each gets a matching start and stop.
     */
    private void finishChildren() {
        int size = this.children.size();

        for (int i = 0; i < size; ++i) {
            PendingEntry entry = (PendingEntry) this.children.get(i);
            if (!entry.active) {
                entry.active = true;
                entry.action.start();
            }

            entry.action.stop();
        }

    }

    private void resetChildren() {
        int size = this.children.size();

        for (int i = 0; i < size; ++i) {
            ((PendingEntry) this.children.get(i)).active = false;
        }

    }
}
