/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.media;

public interface PiPControl extends javax.media.Control {
}
