/*
 * Playlist entry that plays its id and, when its playlist ends, activates the next entry, so
 * linked items play one after another.
 */
package unnamed;

public class ChainedItem extends NoOpPlayerListener
{
    private ChainedItem next;
    private int id;


    public ChainedItem( int id )
    {
        this.id = id;
        this.next = null;
    }


    public boolean isCurrent()
    {
        // Counts as current only when both of PlaybackManager's playlist ids equal this id.
        return ( PlaybackManager.getPlayListId() == getId() ) &&
            ( PlaybackManager.getCurrentPlayListId() == getId() );
    }


    public void setNext( ChainedItem next )
    {
        this.next = next;
    }


    public ChainedItem getNext()
    {
        return next;
    }


    public void activate()
    {
        PlaybackManager.play( id, 0, this );
    }


    public void playbackEnded()
    {
        // The last item in a chain, whose next is null, does nothing when its playlist ends.
        if( next != null )
            next.activate();
    }


    public int getId()
    {
        return id;
    }
}
