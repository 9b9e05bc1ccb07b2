/*
 * Adds no members; a DrawableOverlay is simply a Layer.
 */
package unnamed;

public interface DrawableOverlay
    extends Layer {
}
