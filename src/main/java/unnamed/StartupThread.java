/*
 * Thread that runs the application's main loop and ends quietly if that loop is interrupted.
 */
package unnamed;

class StartupThread extends Thread
{
    private final AppXlet task;


    StartupThread( AppXlet task )
    {
        this.task = task;
    }


    public void run()
    {
        try
        {
            task.runLoop();
        }
        catch( InterruptedException ex )
        {
        }
    }
}
