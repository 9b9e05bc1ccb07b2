/*
 * Base for a keyboard-driven menu level that tracks one focused button index on a shared
 * ButtonMenu host. handleKey maps arrow keys to the onUp, onDown, onLeft and onRight hooks, which
 * subclasses override, and Enter to select, which has the host show the button pressed before
 * calling onItemSelected. Items form a chain through parent: show first shows every ancestor and
 * locks its button, and exit walks back up the chain. The active flag guards show, showFromStart,
 * suspend and exit so each acts only on a change of state.
 */
package unnamed;

import java.awt.event.KeyEvent;

public abstract class NavItem
{
    public ButtonMenu host;
    private NavItem parent;
    private int index;
    private boolean active;


    public NavItem( ButtonMenu host )
    {
        this.host = host;
        parent = null;
        index = 0;
        active = false;
    }


    /**
     * Keys other than the four arrows and Enter are ignored.
     */
    public void handleKey( int key )
    {
        switch( key )
        {
            case KeyEvent.VK_LEFT:
                onLeft();
                break;
            case KeyEvent.VK_RIGHT:
                onRight();
                break;
            case KeyEvent.VK_UP:
                onUp();
                break;
            case KeyEvent.VK_DOWN:
                onDown();
                break;
            case KeyEvent.VK_ENTER:
                select();
        }
    }


    public void show()
    {
        // The recursion shows the whole ancestor chain from the top down before this item selects
        // its own button.
        if( getParent() != null )
        {
            getParent().show();
            getParent().disableButtons();
        }

        if( active )
            // already shown
            return;

        host.selectButton( index );
        active = true;
    }


    public void showFromStart()
    {
        if( active )
            // already shown
            return;

        resetIndex();

        host.open( index );

        active = true;
    }


    public void suspend()
    {
        if( !active )
            // not shown
            return;

        host.close();

        active = false;
    }


    public void exit()
    {
        if( !active )
            // not shown
            return;

        host.clearSelection();

        active = false;

        if( getParent() != null )
            getParent().exit();
    }


    public boolean isShowing()
    {
        return active;
    }


    public void disableButtons()
    {
        if( host.extraButtons != null )
            for( int i = 0; i < host.extraButtons.length; i++ )
                host.extraButtons[ i ].setActive( false );

        host.lockButton( index );
    }


    public void enableButtons()
    {
        if( host.extraButtons != null )
            for( int i = 0; i < host.extraButtons.length; i++ )
                host.extraButtons[ i ].setActive( true );

        host.markButton( index );
    }


    /**
     * The host is given the old and new index before the field changes.
     */
    public void setIndex( int i )
    {
        host.setFocus( index, i );
        index = i;
    }


    public int getIndex()
    {
        return index;
    }


    public void onUp()
    {
    }


    public void onDown()
    {
    }


    public void onLeft()
    {
    }


    public void onRight()
    {
    }


    public void select()
    {
        host.pressButton( index );
        onItemSelected( index );
    }


    public void onItemSelected( int index )
    {
    }


    /**
     * Wraps to 0 after the last host button; with 4 buttons, index 3 advances to 0.
     */
    public void advance()
    {
        setIndex( ( index + 1 ) % host.buttons.length );
    }


    public NavItem getParent()
    {
        return parent;
    }


    public void setParent( NavItem parent )
    {
        // A parent equal to itself would make show and exit recurse without end, so it is stored
        // as null.
        if( this == parent )
        {
            System.out.println(
                "this should not happen!! - investigate if you see me" );
            this.parent = null;
        }
        else
        {
            this.parent = parent;
        }
    }


    public void resetIndex()
    {
        setIndex( 0 );
    }


    /**
     * Has the host chain its exit action into the sequence and marks this item inactive without
     * clearing the host's selection.
     */
    public void addExitTo( SequenceNode sequence )
    {
        host.addExitTo( sequence );
        active = false;
    }
}
