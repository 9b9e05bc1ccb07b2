/*
 * Frame-counted action that registers itself with an ActionScheduler on start and is removed once
 * its frame counter reaches duration.
 */
package unnamed;

public abstract class TimedAction
    implements Steppable
{
    private ActionScheduler scheduler;
    private int duration;
    private int elapsed;

    public TimedAction(ActionScheduler scheduler, int duration)
    {
        this.scheduler = scheduler;
        this.duration = duration;
        elapsed = 0;
    }

    public void start()
    {
        stop();
        elapsed = 0;
        onStart();
        scheduler.addAction(this);
    }

    public void stop()
    {
        if(!scheduler.hasAction(this))
            return;
        // Stopping early still renders the final frame, duration - 1, and sets elapsed so isDone
        // holds.
        onTick(duration - 1);
        elapsed = duration;
        scheduler.removeAction(this);
        onStop();
    }

    public void update(int delta, int mediaMillis)
    {
        // The first update after start always ticks frame 0; later ones advance by delta + 1,
        // capped at duration - 1. With duration 5 and delta 1: frames 0, 2, 4.
        if(elapsed > 0)
            elapsed = Math.min(elapsed + delta, duration - 1);
        onTick(elapsed);
        elapsed++;
    }

    public void onStart()
    {
    }

    public abstract void onTick(int frame);

    public void onStop()
    {
    }

    public boolean isDone()
    {
        return elapsed == duration;
    }
    
    public int getDuration()
    {
        return this.duration;
    }
}
