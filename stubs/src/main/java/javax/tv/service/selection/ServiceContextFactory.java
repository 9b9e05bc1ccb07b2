/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

public class ServiceContextFactory {

    private static final ServiceContextFactory instance = new ServiceContextFactory();

    private final ServiceContext context = new ServiceContext();

    public static ServiceContextFactory getInstance() {
        return instance;
    }

    public ServiceContext getServiceContext(XletContext xletContext) {
        return context;
    }
}
