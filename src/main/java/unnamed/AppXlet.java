/*
 * Base Xlet that runs its session on its own loop thread. runLoop sets up the screen,
 * PlaybackManager, buffer and scheduler, and calls the onSetup and onStart hooks. It then steps
 * and flushes the scheduler each frame until the thread is interrupted, and tears down in a
 * finally block. destroyXlet interrupts and joins that thread. Delayed listeners wait in a
 * TimerQueue and fire inside the loop while PlaybackManager.lock is held.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

public class AppXlet implements XletHost, KeyListener, Xlet {

    protected XletContext xletContext;
    protected ActionScheduler renderer;
    private Thread loopThread;
    private TimerQueue eventQueue;

    public void initXlet(XletContext context) {
        this.xletContext = context;
        this.renderer = null;
        this.loopThread = null;
        this.eventQueue = new TimerQueue();
    }

    public void startXlet() {
        this.loopThread = this.createThread();
        this.loopThread.start();
    }

    public void pauseXlet() {
    }

    public void destroyXlet(boolean unconditional) {
        this.stopThread();
        System.gc();
    }

    public void runLoop() throws InterruptedException {
        try {
            this.setupFrame();
            this.renderLoop();
        } finally {
            this.teardownFrame();
        }
    }

    /**
     * Order matters: the buffer and scheduler are created before onSetup so subclasses can use
     * renderer, and onStart runs last.
     */
    public final void setupFrame() {
        Screen.init();
        Screen.beginFrame();
        Screen.addKeyListener(this);
        PlaybackManager.init(this.createPlayerFactory(), this.xletContext, this);
        this.setResolution();
        this.createRenderer();
        this.onSetup();
        this.onStart();
    }

    /**
     * Roughly reverses setup: playback stops before the onStop and onRelease hooks, and the buffer
     * is cleared before PlaybackManager is released.
     */
    public final void teardownFrame() {
        System.out.println(new StringBuffer().append("Interrupted ").append(Thread.currentThread().isInterrupted()).toString());
        PlaybackManager.stop();
        this.onStop();
        this.onRelease();
        this.clearResolution();
        PlaybackManager.release();
        Screen.removeKeyListener(this);
        Screen.shutdown();
    }

    public void keyTyped(KeyEvent event) {
    }

    public void keyPressed(KeyEvent event) {
    }

    public void keyReleased(KeyEvent event) {
    }

    /**
     * Queued listeners are fired from drainEvents inside the frame loop, not on the caller's
     * thread.
     */
    public void postDelayed(long delay, Listener listener) {
        this.eventQueue.schedule(delay, listener);
    }

    public void cancel(Listener listener) {
        this.eventQueue.cancel(listener);
    }

    protected void onSetup() {
    }

    protected void onRelease() {
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    /**
     * Carries leftover time between frames. remainder grows by what sleepForFrame returns, and
     * once it exceeds a frame length, whole frames become extra steps. With frameLength 41 and
     * remainder 90, steps is 2 and 8 remains; a remainder of exactly 41 gives no step.
     */
    protected synchronized void renderLoop() {
        long remainder = 0L;
        long frameLength = this.renderer.getFrameLength();

        while (!Thread.interrupted()) {
            Screen.markFrameStart();
            synchronized (PlaybackManager.lock) {
                this.drainEvents();
                int steps;
                if (remainder > frameLength) {
                    steps = (int) (remainder / frameLength);
                    remainder -= frameLength * steps;
                } else {
                    steps = 0;
                }

                this.renderer.step(steps);
                this.renderer.flush();
            }

            remainder += Screen.sleepForFrame(frameLength);
        }

    }

    protected void createRenderer() {
        this.renderer = new ActionScheduler(41);
    }

    protected void setResolution() {
        BufferGraphics.createBuffer(1920, 1080);
    }

    protected void clearResolution() {
        BufferGraphics.dispose();
    }

    protected void drainEvents() {
        this.eventQueue.fireExpired();
    }

    protected PlayerFactory createPlayerFactory() {
        return new DefaultPlayerFactory();
    }

    private Thread createThread() {
        return new StartupThread(this);
    }

    /**
     * The interrupt ends renderLoop's while test, and join waits for teardownFrame to finish. An
     * interrupt during the wait is restored on the calling thread.
     */
    private void stopThread() {
        if (this.loopThread != null) {
            this.loopThread.interrupt();

            try {
                this.loopThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }

        }
    }
    
}
