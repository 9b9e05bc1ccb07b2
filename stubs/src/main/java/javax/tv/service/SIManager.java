/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package javax.tv.service;

import javax.tv.locator.Locator;

public class SIManager {

    public static SIManager createInstance() {
        return new SIManager();
    }

    /** The service is the title that the locator names; its text is the locator. */
    public Service getService(final Locator locator) {
        return new Service() {
            public String toString() {
                return locator.toString();
            }
        };
    }
}
