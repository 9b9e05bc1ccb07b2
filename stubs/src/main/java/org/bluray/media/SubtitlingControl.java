/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.media;

public interface SubtitlingControl extends org.davic.media.SubtitlingLanguageControl, org.dvb.media.SubtitlingEventControl {

    int getCurrentStreamNumber();

    void selectStreamNumber(int number);
}
