/*
 * Overlay that draws its text string with a bitmap font at its left and top position.
 */
package unnamed;

import java.awt.Graphics2D;

public class SubtitleLabel extends Overlay
{
    private BitmapFont font;
    private String text;


    public SubtitleLabel( Compositor compositor, int alpha, int zOrder, BitmapFont font,
        String text, int left, int top, int width, int height )
    {
        super( compositor, alpha, zOrder );
        this.font = font;
        this.text = text;
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
    }


    protected void paintContent( Graphics2D graphics )
    {
        font.drawString( graphics, text, left, top );
    }
}
