/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.media;

import org.bluray.net.BDLocator;

public interface PlayListChangeControl extends javax.media.Control {

    void selectPlayList(BDLocator locator);

    BDLocator getCurrentPlayList();
}
