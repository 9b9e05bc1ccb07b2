/*
 * Base for menus whose subclasses fill the button and layer arrays; it switches button states,
 * shows or hides the layers, and defers to optional primary and secondary actions when they exist.
 * open and close prefer those actions over the direct selectButton and clearSelection paths, and
 * the state-changing methods stop running actions first so they cannot overwrite the new state.
 * State 1 marks the chosen index, 0 the others and 2 a locked button.
 */
package unnamed;

public abstract class ButtonMenu {
    protected ScaledPlane[] overlayButtons;
    protected Layer[] drawables;
    protected Steppable primaryAction;
    protected Steppable secondaryAction;
    protected ActionControl pressEffect;
    /**
     * Read through isBusy, which ScreenNavigator uses to hold back key handling.
     */
    private static boolean busy;
    public ScaledPlane[] buttons;
    /**
     * Each row is indexed by the same button index as buttons, so every row needs at least as many
     * entries as the highest index used.
     */
    public ScaledPlane[][] buttonGrid;
    /**
     * Optional; setFocus gives each of these the focused index itself as its state rather than 0
     * or 1.
     */
    public ScaledPlane[] extraButtons;
    protected ActionScheduler scheduler;

    public ButtonMenu(ActionScheduler scheduler) {
        this.pressEffect = new ActionControl(scheduler);
        this.scheduler = scheduler;
    }

    public void open(int index) {
        // primaryAction must be a Selector here; it receives the index before it starts.
        if (this.primaryAction != null) {
            ((Selector) this.primaryAction).setSelection(index);
            this.primaryAction.start();
        } else {
            selectButton(index);
        }
    }

    public void selectButton(int index) {
        if (this.secondaryAction != null) {
            this.secondaryAction.stop();
        }
        for (int n = 0, count = this.buttons.length; n < count; n++) {
            this.buttons[n].setState(n == index ? 1 : 0);
        }
        if (this.buttonGrid != null) {
            for (int r = 0; r < this.buttonGrid.length; r++) {
                for (int c = 0, cols = this.buttonGrid[r].length; c < cols; c++) {
                    this.buttonGrid[r][c].setState(c == index ? 1 : 0);
                }
            }
        }
        // drawables has no null check here or in clearSelection, unlike buttonGrid and
        // overlayButtons, so subclasses must set it.
        for (int n = 0, count = this.drawables.length; n < count; n++) {
            this.drawables[n].setActive(true);
        }
        if (this.overlayButtons != null) {
            for (int n = 0, count = this.overlayButtons.length; n < count; n++) {
                this.overlayButtons[n].setActive(true);
            }
        }
    }

    public void close() {
        if (this.secondaryAction != null) {
            this.secondaryAction.start();
        } else {
            clearSelection();
        }
    }

    public void clearSelection() {
        if (this.primaryAction != null) {
            this.primaryAction.stop();
        }
        this.pressEffect.stop();
        for (int n = 0, count = this.drawables.length; n < count; n++) {
            this.drawables[n].setActive(false);
        }
        if (this.overlayButtons != null) {
            for (int n = 0, count = this.overlayButtons.length; n < count; n++) {
                this.overlayButtons[n].setActive(false);
            }
        }
    }

    public void setFocus(int prev, int next) {
        if (this.primaryAction != null)
            this.primaryAction.stop();
        if (this.secondaryAction != null)
            this.secondaryAction.stop();
        // Only the two affected buttons change, so prev must be the index that currently holds
        // state 1 for the rest to stay at 0.
        this.buttons[prev].setState(0);
        this.buttons[next].setState(1);
        if (this.buttonGrid != null) {
            for (int r = 0; r < this.buttonGrid.length; r++) {
                this.buttonGrid[r][prev].setState(0);
                this.buttonGrid[r][next].setState(1);
            }
        }
        if (this.extraButtons != null) {
            for (int n = 0; n < this.extraButtons.length; n++) {
                this.extraButtons[n].setState(next);
            }
        }
    }

    public void pressButton(int index) {
        if (this.primaryAction != null) {
            this.primaryAction.stop();
        }
        if (this.secondaryAction != null) {
            this.secondaryAction.stop();
        }
        // The press effect is pointed at the top-level button, then at the same column in each
        // grid row.
        this.pressEffect.setTarget(this.buttons[index]);
        if (this.buttonGrid != null) {
            for (int r = 0; r < this.buttonGrid.length; r++) {
                this.pressEffect.setTarget(this.buttonGrid[r][index]);
            }
        }
    }

    public void lockButton(int index) {
        if (this.pressEffect != null) {
            this.pressEffect.stop();
        }
        if (this.primaryAction != null) {
            this.primaryAction.stop();
        }
        if (this.secondaryAction != null) {
            this.secondaryAction.stop();
        }
        this.buttons[index].setState(2);
        if (this.buttonGrid != null) {
            for (int r = 0; r < this.buttonGrid.length; r++) {
                this.buttonGrid[r][index].setState(2);
            }
        }
    }

    public void markButton(int index) {
        if (this.primaryAction != null) {
            this.primaryAction.stop();
        }
        if (this.secondaryAction != null) {
            this.secondaryAction.stop();
        }
        this.buttons[index].setState(1);
        if (this.buttonGrid != null) {
            for (int r = 0; r < this.buttonGrid.length; r++) {
                this.buttonGrid[r][index].setState(1);
            }
        }
    }

    /**
     * Appends the secondary action, the one close would start, to a shared exit sequence.
     */
    public void addExitTo(SequenceNode sequence) {
        sequence.chain(this.secondaryAction);
    }

    public static boolean isBusy() {
        return busy;
    }

}
