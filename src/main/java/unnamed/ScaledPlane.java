package unnamed;

/**
 * Multi-state region whose per-frame values can be given as single values.
 */
public class ScaledPlane extends MultiStateRegion {
    /**
     * Creates the region with a value of 100 for every frame in the fifth argument.
     */
    public ScaledPlane(Compositor compositor, SpriteFrame[] frames, int[] apertureX, int[] apertureY, int currentIndex) {
        super(compositor, frames, apertureX, apertureY, buildOffsets(100, frames.length), currentIndex);
    }

    /**
     * Creates the region using the same values for every frame.
     */
    public ScaledPlane(Compositor compositor, SpriteFrame[] frames, int frameOffsetX, int frameOffsetY, int defaultIndex) {
        this(compositor, frames, buildOffsets(frameOffsetX, frames.length), buildOffsets(frameOffsetY, frames.length), defaultIndex);
    }
}
