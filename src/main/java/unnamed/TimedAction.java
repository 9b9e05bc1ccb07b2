package unnamed;

public abstract class TimedAction
    implements Steppable
{
    private ActionScheduler scheduler;
    private int duration;
    private int elapsed;

    public TimedAction(ActionScheduler actionscheduler, int i)
    {
        scheduler = actionscheduler;
        duration = i;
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
        onTick(duration - 1);
        elapsed = duration;
        scheduler.removeAction(this);
        onStop();
    }

    public void update(int i, int j)
    {
        if(elapsed > 0)
            elapsed = Math.min(elapsed + i, duration - 1);
        onTick(elapsed);
        elapsed++;
    }

    public void onStart()
    {
    }

    public abstract void onTick(int i);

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
