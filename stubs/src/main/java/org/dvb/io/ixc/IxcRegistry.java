/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.dvb.io.ixc;

import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.util.HashMap;

import javax.tv.xlet.XletContext;

public class IxcRegistry {

    private static final HashMap bound = new HashMap();

    public static synchronized void bind(XletContext context, String name, Remote object) {
        bound.put(name, object);
    }

    public static synchronized void unbind(XletContext context, String name) throws NotBoundException {
        if (bound.remove(name) == null) {
            throw new NotBoundException(name);
        }
    }
}
