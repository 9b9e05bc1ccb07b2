package paramount.bdlive;

import unnamed.DiscProperties;

/**
 * Disc settings for the startup sequence, read from disc.properties.
 */
public class BDLiveController {

    private DiscProperties properties;

    public BDLiveController() {
        this.properties = new DiscProperties();
    }

    /**
     * The title that is selected when the startup sequence ends.
     */
    public int getStartUpSequenceEndTitle() {
        return this.properties.getStartUpSequenceEndTitle();
    }
}
