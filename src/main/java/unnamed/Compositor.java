/*
 * Contract for managing z-ordered layers and marking screen areas for repaint.
 */
package unnamed;

public interface Compositor
{
    void addLayer( Layer layer, int zorder );
    void removeLayer( Layer layer );
    void markDirty( int x1, int y1, int x2, int y2 );
}
