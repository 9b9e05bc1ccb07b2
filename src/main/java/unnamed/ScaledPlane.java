package unnamed;

/**
 * Multi-state region whose per-state positions can be given as single values.
 */
public class ScaledPlane extends MultiStateRegion {
    /**
     * Creates the region with alpha 100 in every state.
     */
    public ScaledPlane(Compositor compositor, SpriteFrame[] frames, int[] x, int[] y, int zOrder) {
        super(compositor, frames, x, y, filled(100, frames.length), zOrder);
    }

    /**
     * Creates the region at the same position in every state.
     */
    public ScaledPlane(Compositor compositor, SpriteFrame[] frames, int x, int y, int zOrder) {
        this(compositor, frames, filled(x, frames.length), filled(y, frames.length), zOrder);
    }
}
