/*
 * Keeps a z-ordered list of layers and a pool of dirty rectangles, and repaints only those
 * rectangles when flushed. Callers report changed areas through markDirty, which clamps each
 * rectangle to the 1920x1080 screen and then either grows an existing region that lies within the
 * error margin or adds a new one. flush paints every region, clears the pool and syncs the
 * toolkit, so areas marked after a flush wait for the next one. Each region is composed in the
 * shared BufferGraphics buffer by painting every intersecting layer in list order, then copied to
 * the screen.
 */
package unnamed;

import java.util.ArrayList;

public class LayerCompositor implements Compositor
{
    /**
     * Kept sorted by ascending z-order by addLayer, so painting in list order draws lower orders
     * first.
     */
    private ArrayList      layers;
    private RectPool       regions;
    /**
     * Only the constructor assigns it; when true, paintRegion composes in screen coordinates and
     * paintDirtyRegions copies all regions in a second pass.
     */
    private boolean        fullRedraw;
    /**
     * Slack in pixels: a new rectangle joins an existing region if it comes within this distance
     * of it.
     */
    static final int       ERROR_MARGIN = 20;
    static final int       MAX_X = 1920;
    static final int       MAX_Y = 1080;
    /**
     * Pixels added on every side of a region before painting and copying, still clamped to the
     * screen.
     */
    static final int       REDRAW_EXTRA = 1;

    public LayerCompositor()
    {
        layers = new ArrayList();
        regions = new RectPool();
        fullRedraw = false;
    }


    /**
     * Inserts before the first layer with a greater z-order, so equal orders keep insertion order.
     * Example: with orders [1, 3, 3, 5], adding order 3 goes at index 3, after both 3s.
     */
    public void addLayer( Layer layer, int order )
    {
        int index = findInsertIndex( order );
        layers.add( index, layer );
    }


    public void removeLayer( Layer layer )
    {
        layers.remove( layer );
    }


    public void flush()
    {
        // Nothing was marked since the last flush, so painting and the toolkit sync are skipped.
        if( regions.isEmpty() )
            return;

        paintDirtyRegions();

        // Clearing after painting keeps the pool from growing across frames.
        regions.clear();
        
        Screen.syncToolkit();
    }


    // merges the rectangle into a nearby dirty region, or adds it as a new one
    public void markDirty( int minx, int miny, int maxx, int maxy )
    {
        // Clamping first means stored regions never extend past 0..MAX_X and 0..MAX_Y.
        minx = Math.max( 0, minx );
        miny = Math.max( 0, miny );
        maxx = Math.min( MAX_X, maxx );
        maxy = Math.min( MAX_Y, maxy );

        int len = regions.size();
        for( int i = 0; i < len; i++ )
        {
            BoundingBox pt = regions.get( i );
            // Only the first region found is expanded, and the method returns. Example: with a
            // region at (0,0)-(100,100), the rectangle (110,0)-(150,50) widened by 20 reaches
            // (90,-20)-(170,70), which touches the region, so it is merged rather than added.
            if( pt.intersects( minx - ERROR_MARGIN, miny - ERROR_MARGIN,
                maxx + ERROR_MARGIN, maxy + ERROR_MARGIN ) )
            {
                pt.expand( minx, miny, maxx, maxy );

                return;
            }
        }
        regions.add( minx, miny, maxx, maxy );
    }


    private void paintDirtyRegions()
    {
        // Every region is painted before any is copied in the full-redraw pass.
        int len = regions.size();
        for( int i = 0; i < len; i++ )
            paintRegion( getRegion( i ) );

        if( fullRedraw )
        {
            int len2 = regions.size();

            for( int i = 0; i < len2; i++ )
                blitRegion( getRegion( i ) );
        }
    }


    private void paintRegion( BoundingBox region )
    {
        // Example: region (5,0)-(1920,40) is padded to (4,0)-(1920,41), giving w 1916 and h 41.
        int minx = Math.max( 0, region.minX - REDRAW_EXTRA );
        int maxx = Math.min( MAX_X, region.maxX + REDRAW_EXTRA );
        int miny = Math.max( 0, region.minY - REDRAW_EXTRA );
        int maxy = Math.min( MAX_Y, region.maxY + REDRAW_EXTRA );

        int w = maxx - minx;
        int h = maxy - miny;

        int len = layers.size();

        // With no layers there is nothing to compose, so the screen area is cleared directly and
        // the buffer is left untouched.
        if( len == 0 )
        {
            Screen.clearRect( minx, miny, w, h );
            return;
        }

        if( !fullRedraw )
        {
            // Shifting by (-minx,-miny) makes layers draw this region at the buffer's top-left
            // corner, and the clip is given in the shifted layer coordinates.
            BufferGraphics.translate( -minx, -miny );
            BufferGraphics.setClip( minx, miny, w, h );
        }
        else
        {
            BufferGraphics.setClip( 0, 0, MAX_X, MAX_Y );
        }

        // Cleared to transparent first so old pixels do not show through translucent layers drawn
        // with SrcOver.
        BufferGraphics.clearRegion( minx, miny, w, h );
        BufferGraphics.useSrcOver();
        for( int i = 0; i < len; i++ )
        {
            Layer layer = ( Layer )layers.get( i );
            if( layer.intersects( minx, miny, maxx, maxy ) )
                layer.paint( BufferGraphics.graphics );
        }
        // Restores the Src composite that createBuffer sets as the buffer's default.
        BufferGraphics.useSrc();
        BufferGraphics.clearClip();

        if( !fullRedraw )
        {
            // Undoes the earlier shift so the shared graphics is back at its origin for the next
            // region.
            BufferGraphics.translate( minx, miny );

            // Copies from buffer (0,0), matching the shifted drawing, to the region's place on
            // screen.
            BufferGraphics.blitToScreen( minx, miny, w, h );
        }
    }


    /**
     * Copies the padded region from the same coordinates in the buffer, for regions composed in
     * screen coordinates.
     */
    private void blitRegion( BoundingBox region )
    {
        int minx = Math.max( 0, region.minX - REDRAW_EXTRA );
        int maxx = Math.min( MAX_X, region.maxX + REDRAW_EXTRA );
        int miny = Math.max( 0, region.minY - REDRAW_EXTRA );
        int maxy = Math.min( MAX_Y, region.maxY + REDRAW_EXTRA );

        int w = maxx - minx;
        int h = maxy - miny;

        BufferGraphics.blitInPlace( minx, miny, w, h );
    }


    /**
     * Linear scan returning the index of the first layer with a higher z-order, or the list size
     * to append.
     */
    private int findInsertIndex( int order )
    {
        int len = layers.size();
        for( int i = 0; i < len; i++)
        {
            Layer layer = ( Layer )layers.get( i );
            if( layer.getZOrder() > order )
                return i;
        }

        return layers.size();
    }


    private BoundingBox getRegion( int index )
    {
        return regions.get( index );
    }
}
