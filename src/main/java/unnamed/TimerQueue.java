/*
 * Holds up to ten one-shot timers, each keyed by its listener, in parallel arrays of deadlines and
 * listeners. schedule reuses the listener's slot, replacing its deadline, or else takes the first
 * free slot, and cancel frees the slot. fireExpired must be called regularly; it frees each due
 * slot before running its listener, so a listener may reschedule itself from onExpired.
 */
package unnamed;

public class TimerQueue
{
    private long[] times;
    private Listener[] objects;


    public TimerQueue()
    {
        times = new long[ 10 ];
        objects = new Listener[ 10 ];

        // -1 marks a slot with no deadline.
        for( int i = 0, len = times.length; i < len; i++ )
            times[ i ] = -1;
    }


    public void schedule( long msecs, Listener o )
    {
        int index = indexOf( o );

        // indexOf(null) finds the first empty slot, since free slots hold null.
        if( index == -1 )
            index = indexOf( null );

        if( index == -1 )
            throw new RuntimeException( "Too many timers" );

        times[ index ] = System.currentTimeMillis() + msecs;
        objects[ index ] = o;
    }


    public void cancel( Listener o )
    {
        int i = indexOf( o );
        if( i != -1 )
        {
            times[ i ] = -1;
            objects[ i ] = null;
        }
    }


    public void fireExpired()
    {
        long now = System.currentTimeMillis();
        for( int i = 0, len = times.length; i < len; i++ )
        {
            // Non-positive times are free slots, and a deadline equal to now fires.
            if( times[ i ] <= 0 || now < times[ i ] )
                continue;
            // mark the listener as expired
            // avoids re-firing
            Listener obj = objects[ i ];
            times[ i ] = -1;
            objects[ i ] = null;

            obj.onExpired();
        }
    }


    private int indexOf( Listener o )
    {
        for( int i = 0, len = times.length; i < len; i++ )
        {
            if( o == objects[ i ] )
                return i;
        }

        return -1;
    }
}
