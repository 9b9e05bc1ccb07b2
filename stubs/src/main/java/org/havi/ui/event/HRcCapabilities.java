/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.havi.ui.event;

import java.awt.Color;

public class HRcCapabilities {

    private static final Color[] colors = { Color.red, Color.green, Color.yellow, Color.blue };

    /** The colour keys 403 to 406 are red, green, yellow and blue; other keys have no colour. */
    public static HEventRepresentation getRepresentation(int keyCode) {
        return new HEventRepresentation(keyCode >= 403 && keyCode <= 406 ? colors[keyCode - 403] : null);
    }
}
