/*
 * ButtonMenu whose first button switches between two frame sets and positions, and whose press
 * stops both running actions before the press effect targets the chosen button.
 */
package unnamed;

public class ToggleView extends ButtonMenu {

    public SpriteFrame[] altFrames;
    public SpriteFrame[] frames;
    public int altX;
    public int altY;
    public int x;
    public int y;

    public ToggleView(ActionScheduler scheduler) {
        super(scheduler);
    }

    /**
     * Only buttons[0] changes; the frame and position fields must be set before the first call.
     */
    public void setAltFrame(boolean alt) {
        if (alt) {
            this.buttons[0].setFrames(this.altFrames);
            this.buttons[0].setPosition(this.altX, this.altY);
        } else {
            this.buttons[0].setFrames(this.frames);
            this.buttons[0].setPosition(this.x, this.y);
        }

    }

    public void pressButton(int index) {
        if (this.primaryAction != null) {
            this.primaryAction.stop();
        }

        if (this.secondaryAction != null) {
            this.secondaryAction.stop();
        }

        this.pressEffect.setTarget(this.buttons[index]);
    }
}
