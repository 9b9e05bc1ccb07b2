/*
 * Timed action that, once given a target, puts the ScaledPlane into state 2 on start and returns
 * it to state 1 on stop, but only if it is still in state 2.
 */
package unnamed;

public class ActionControl extends TimedAction {

    private ScaledPlane target;

    public ActionControl(ActionScheduler renderer) {
        super(renderer, 8);
    }

    public void setTarget(ScaledPlane target) {
        this.target = target;
        this.start();
    }

    public void onStart() {
        this.target.setState(2);
    }

    public void onTick(int tick) {
    }

    public void onStop() {
        if (this.target.getState() == 2) {
            this.target.setState(1);
        }

    }
    
}
