/*
 * Runs every registered Steppable once per step against the current media time, then stops the
 * ones that report done. TimedAction adds itself on start and removes itself on stop, so the
 * action list can change while step runs.
 */
package unnamed;

import java.util.ArrayList;

public class ActionScheduler extends LayerCompositor {
	private ArrayList actions;
    private ArrayList pending;
	private int frameLength;
	
	
	public ActionScheduler(int frameLength) {
		this.frameLength=frameLength;
		actions=new ArrayList();
		pending=new ArrayList();
	}
	
	
    public void addAction(Steppable action) {
        this.actions.add(action);
    }

    public void removeAction(Steppable action) {
        this.actions.remove(action);
    }

    public boolean hasAction(Steppable action) {
        return this.actions.contains(action);
    }
    
    public void step(int delta) {
        long nanos = PlaybackManager.getMediaNanos();
        int mediaMillis = (int) (nanos / 1000000L);
        // Iterates a snapshot so that updates which add or remove actions cannot shift indices
        // mid-pass; hasAction skips any action removed earlier in this pass.
        copyActions();
        for (int n = 0; n < this.pending.size(); n++) {
            Steppable next = (Steppable) this.pending.get(n);
            if (hasAction(next)) {
                next.update(delta, mediaMillis);
            }
        }
        for (int n = 0; n < this.pending.size(); n++) {
            Steppable p = (Steppable) this.pending.get(n);
            if (p.isDone()) {
                p.stop();
            }
        }
    }

	public int getFrameLength() {
		return frameLength;
	}

    private void copyActions() {
        this.pending.clear();
        this.pending.addAll(this.actions);
    }

}
