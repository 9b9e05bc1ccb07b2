/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.dvb.media;

public interface SubtitlingEventControl extends javax.media.Control {

    void addSubtitleListener(SubtitleListener listener);

    void removeSubtitleListener(SubtitleListener listener);
}
