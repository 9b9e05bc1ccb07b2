package unnamed;

import title.StartupLogicXlet;

public class ExtendedMenu extends ButtonMenu {

    /* Menu whose buttons are created from StartupLogicXlet.items inside a
       full-screen group node; the group node is drawn last. */
    public ExtendedMenu(ActionScheduler scheduler) {
        super(scheduler);
        GroupNode groupPanel = new GroupNode(scheduler, 0, 0, 1920, 1080, 1);
        
        int n = StartupLogicXlet.items.length;
        this.drawables = new Layer[n + 1];
        this.buttons = new ScaledPlane[n];
        for (int i = 0; i < n; i++) {
            this.buttons[i] = StartupLogicXlet.items[i].createButton(groupPanel);
            this.drawables[i] = this.buttons[i];
        }

        this.drawables[n] = groupPanel;
      
    }

    public void setFocus(int prev, int next) {
        if (this.pressEffect != null)
            this.pressEffect.stop();
        super.setFocus(prev, next);
    }
}
