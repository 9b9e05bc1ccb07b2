/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.davic.media;

public class ResourceWithdrawnEvent extends javax.media.ControllerEvent {

    public ResourceWithdrawnEvent(javax.media.Controller source) {
        super(source);
    }
}
