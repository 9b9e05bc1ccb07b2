/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.davic.media;

public interface SubtitlingLanguageControl extends javax.media.Control {

    boolean setSubtitling(boolean on);

    boolean isSubtitlingOn();
}
