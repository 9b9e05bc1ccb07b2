/*
 * Overlay that draws its text string with a bitmap font at its left and top position.
 */
package unnamed;

import java.awt.Graphics2D;

public class SubtitleLabel extends Overlay
{
    private BitmapFont font;
    private String text;


    protected void paintContent( Graphics2D graphics )
    {
        font.drawString( graphics, text, left, top );
    }
}
