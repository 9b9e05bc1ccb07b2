/*
 * Image region that switches among states, each with its own frame, offset, size and alpha.
 * Offsets are stored relative to state 0, so changing state moves the region by the difference
 * between the two states' offsets. setState and setFrames reapply only when something changed.
 * setAlpha overwrites the alpha of every state.
 */
package unnamed;

public class MultiStateRegion extends TiledImage implements StatefulView {

    private SpriteFrame[] stateFrames;
    private int[] offsetsX;
    private int[] offsetsY;
    private int[] widths;
    private int[] heights;
    private int[] alphas;
    private int currentState;

    public MultiStateRegion(Compositor container, SpriteFrame[] frames, int[] xOffsets, int[] yOffsets, int[] widths, int[] heights, int[] alphas, int zOrder) {
        super(container, frames[0], xOffsets[0], yOffsets[0], widths[0], heights[0], alphas[0], zOrder);
        this.stateFrames = frames;
        this.offsetsX = normalizeOffsets(xOffsets);
        this.offsetsY = normalizeOffsets(yOffsets);
        this.widths = widths;
        this.heights = heights;
        this.alphas = alphas;
        this.currentState = 0;
    }

    public MultiStateRegion(Compositor container, SpriteFrame[] frames, int[] xOffsets, int[] yOffsets, int[] alphas, int zOrder) {
        this(container, frames, xOffsets, yOffsets, filled(-1, frames.length), filled(-1, frames.length), alphas, zOrder);
    }

    public void setState(int state) {
        if (this.currentState != state) {
            this.applyState(state);
        }
    }

    public int getState() {
        return this.currentState;
    }

    public void setFrames(SpriteFrame[] frames) {
        if (this.stateFrames != frames) {
            this.stateFrames = frames;
            this.applyState(this.currentState);
        }
    }

    /**
     * Every state's alpha is replaced, so a later state change keeps this alpha too.
     */
    public void setAlpha(int alpha) {
        int length = this.alphas.length;

        for (int index = 0; index < length; ++index) {
            this.alphas[index] = alpha;
        }

        super.setAlpha(alpha);
    }

    /**
     * The origin is recovered from the current state's offset before currentState changes, so
     * these lines must stay in this order. With x offsets {10, 14}, normalized to {0, 4}, and left
     * 10 in state 0, moving to state 1 gives left 14, and moving back gives 10.
     */
    private void applyState(int state) {
        int dx = this.getLeft() - this.offsetsX[this.currentState];
        int dy = this.getTop() - this.offsetsY[this.currentState];
        this.currentState = state;
        this.setSource(this.stateFrames[state]);
        this.setBounds(dx + this.offsetsX[state], dy + this.offsetsY[state], this.widths[state], this.heights[state]);
        // Calls super so that this one state's alpha is not copied into every state by the
        // override above.
        super.setAlpha(this.alphas[state]);
    }

    protected static int[] filled(int value, int count) {
        int[] offsets = new int[count];

        for (int i = 0; i < count; ++i) {
            offsets[i] = value;
        }

        return offsets;
    }

    /**
     * Makes each offset relative to the first; for example, {10, 14, 8} becomes {0, 4, -2}. The
     * array must not be empty.
     */
    private static int[] normalizeOffsets(int[] offsets) {
        int[] result = new int[offsets.length];
        int base = offsets[0];

        for (int i = 0; i < result.length; ++i) {
            result[i] = offsets[i] - base;
        }

        return result;
    }
}
