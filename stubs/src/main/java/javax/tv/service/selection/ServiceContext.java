/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package javax.tv.service.selection;

import javax.tv.service.Service;

import standin.Launcher;

public class ServiceContext {

    /** Selects the title that the service stands for; the player then ends the running Xlet. */
    public void select(Service service) {
        Launcher.selectTitle(service.toString());
    }
}
