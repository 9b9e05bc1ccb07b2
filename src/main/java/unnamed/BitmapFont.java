/*
 * Draws text from glyphs stored in one atlas image. Each character is looked up by its position in
 * chars, which indexes the parallel arrays of advances, atlas coordinates and glyph widths, and
 * all glyphs share glyphHeight. drawSubstring walks the string, drawing each glyph and moving
 * right by its advance. Kerning pairs can override that advance for a given following character,
 * and a newline returns to the start x and moves down by lineHeight.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class BitmapFont
{
    private SpriteFrame atlas;
    private String chars;
    private int[] advances;
    private int[] atlasX;
    private int[] atlasY;
    private CharPairIndex[] kerning;
    private int lineHeight;
    private int spaceWidth;
    private int[] glyphWidths;
    private int glyphHeight;

    private final static CharPairIndex[] EMPTY_KERNING = new CharPairIndex[ 0 ];


    public BitmapFont( SpriteFrame atlas, String chars, int[] advances, int[] atlasX,
        int[] atlasY, CharPairIndex[] kerning, int lineHeight, int spaceWidth,
        int[] glyphWidths, int glyphHeight )
    {
        this.atlas = atlas;
        this.chars = chars;
        this.advances = advances;
        this.atlasX = atlasX;
        this.atlasY = atlasY;
        this.kerning = kerning;
        this.lineHeight = lineHeight;
        this.spaceWidth = spaceWidth;
        this.glyphWidths = glyphWidths;
        this.glyphHeight = glyphHeight;
    }


    public void drawString( Graphics2D graphics, String string, int startPosX,
        int startPosY )
    {
        drawSubstring( graphics, string, 0, string.length(), startPosX, startPosY );
    }


    /**
     * Draws a portion of a String.
     * 
     * @param graphics java.awt.Graphics context
     * @param str java.lang.String string
     * @param offset Offset to start drawing.
     * @param count Index after the last character to draw.
     * @param posX x-coordinate of the upper left corner
     * @param posY y-coordinate of the upper left corner
     */
    public void drawSubstring( Graphics2D graphics, String str, int offset, int count,
        int posX, int posY )
    {
        int x = posX, y = posY;
        char ch;

        // count is an end index, not a length: offset 2 and count 5 draw characters 2, 3 and 4.
        for( int i = offset; i < count; i++ )
        {
            // Get the next character.
            ch = str.charAt( i );

            // Draw newline.
            if( ch == '\n' )
            {
                y += lineHeight;
                x = posX;
                // Draw regular character through drawChar() method:
            }
            else
            {
                // Use the following character, if any, for kerning reference.
                char nextCh;
                // The next character comes from the whole string, so kerning at the end of a
                // substring still looks at the character after it; at the end of the string it is
                // 0.
                if( i < str.length() - 1 )
                    nextCh = str.charAt( i + 1 );
                else
                    nextCh = 0;

                drawChar( graphics, ch, x, y );
                x += getCharAdvance( ch, nextCh );
            }
        }
    }


    /**
     * Get advance, considering font's kerning table.
     * 
     * @param ch char Character code.
     * @param nextCh char Next char code for kerning reference.
     */
    public int getCharAdvance( char ch, char nextCh )
    {
        // Spaces ignore kerning and always use spaceWidth.
        if( ch == ' ' )
            return spaceWidth;

        // The first kerning table with an entry for this pair wins, and its value replaces the
        // normal advance instead of adjusting it; -1 means no entry.
        for( int i = 0; i < kerning.length; i++ )
        {
            int val = kerning[ i ].advanceFor( ch, nextCh );
            if( val != -1 )
                return val;
        }

        // Characters missing from the font advance by 0, so they take no space.
        int pos = chars.indexOf( ch );
        if( pos == -1 )
            return 0;
        else
            return advances[ pos ];
    }


    public void drawChar( Graphics graphics, char ch, int posX, int posY )
    {
        // Spaces have no glyph; their width comes only from getCharAdvance.
        if( ch == ' ' )
            return;

        int pos = chars.indexOf( ch );

        if( pos < 0 )
            return;

        int w = glyphWidths[ pos ];
        int srcX = atlasX[ pos ];
        int srcY = atlasY[ pos ];

        // Example: a glyph at atlas (40,10), 12 wide and 20 high, drawn at (100,200) copies
        // (40,10)-(52,30) of the atlas frame to (100,200)-(112,220).
        atlas.drawSubImage( graphics, posX, posY, posX + w, posY + glyphHeight, srcX,
            srcY, srcX + w, srcY + glyphHeight );
    }

}
