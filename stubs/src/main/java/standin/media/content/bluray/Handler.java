/*
 * Part of the stand-in Blu-ray player: its playlist player, which JMF's Manager creates for a bd://
 * locator. A playlist "plays" for a time and then ends; its play time and mark times come from
 * BDMV/PLAYLIST/playlists.properties on the disc folder (playlist.N.time and playlist.N.marks in
 * milliseconds, else playlist.default.time, else 2000 ms); playlist.N.items gives the times at which
 * its play items start, where a locator with a play item starts playing. The marks are the chapter
 * marks: reaching mark M sets PSR 5 (the chapter) to M + 1. Every event goes out on the player's own
 * event thread, in order, after the call that caused it has returned.
 */
package standin.media.content.bluray;

import java.awt.Component;
import java.io.File;
import java.io.FileInputStream;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.IncompatibleSourceException;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopByRequestEvent;
import javax.media.Time;
import javax.media.TimeBase;
import javax.media.protocol.DataSource;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.dvb.media.SubtitleListener;

import standin.Launcher;

public class Handler implements Player {

    private final Vector controllerListeners = new Vector();
    private final Vector playbackListeners = new Vector();
    private final Vector mediaSelectListeners = new Vector();
    private final Vector subtitleListeners = new Vector();
    private final Vector angleListeners = new Vector();
    private final LinkedList events = new LinkedList();
    private final Vector tasks = new Vector();
    private final Timer clock = new Timer("player: clock", true);
    private final Properties playlists = new Properties();
    private final Control[] controls = { new Playback(), new PlayListChange(), new Audio(), new Subtitling(),
            new Angle(), new MediaSelect() };

    private int state = Unrealized;
    private BDLocator playList;
    private long position;
    private long startedAt;
    private float rate = 1.0f;
    private Time stopTime = RESET;
    private boolean closed;

    public Handler() {
        try {
            FileInputStream in = new FileInputStream(new File(System.getProperty("bluray.vfs.root"),
                    "BDMV" + File.separator + "PLAYLIST" + File.separator + "playlists.properties"));
            try {
                playlists.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            System.out.println("no playlist file: every playlist plays the default time");
        }
        Thread dispatcher = new Thread("player: events") {
            public void run() {
                dispatchEvents();
            }
        };
        dispatcher.setDaemon(true);
        dispatcher.start();
    }

    public void setSource(DataSource source) throws IncompatibleSourceException {
        if (!(source instanceof standin.media.protocol.bd.DataSource)) {
            throw new IncompatibleSourceException();
        }
    }

    // ---- transport

    public synchronized void realize() {
        // Only the state is set here. JMF's realize() reports completion with a
        // RealizeCompleteEvent, but this stub posts no event.
        if (state < Realized) {
            state = Realized;
        }
    }

    public synchronized void prefetch() {
        if (state < Prefetched) {
            state = Prefetched;
        }
        post(new PrefetchCompleteEvent(this, Realized, Prefetched, Prefetched));
    }

    public synchronized void start() {
        if (state == Started || playList == null) {
            return;
        }
        state = Started;
        startedAt = System.currentTimeMillis();
        Launcher.log("playlist " + playList.getPlayListId() + " started at " + position / 1000000L + " ms");
        post(new StartEvent(this, Prefetched, Started, Started, getMediaTime(), getMediaTime()));
        schedule();
    }

    /**
     * The time given is ignored and playback starts at once. JMF's syncStart waits until that
     * time-base time before starting.
     */
    public void syncStart(Time at) {
        start();
    }

    public synchronized void stop() {
        if (state != Started) {
            return;
        }
        position = getMediaNanoseconds();
        state = Prefetched;
        cancelTasks();
        post(new StopByRequestEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
    }

    /**
     * No ControllerClosedEvent is posted here, unlike JMF's close(), which sends one to the
     * listeners.
     */
    public synchronized void close() {
        stop();
        closed = true;
        clock.cancel();
        notifyAll();
    }

    /**
     * This is an empty body that posts no DeallocateEvent. JMF's deallocate() releases resources
     * and reports the transition with that event.
     */
    public void deallocate() {
    }

    public synchronized float setRate(float newRate) {
        position = getMediaNanoseconds();
        startedAt = System.currentTimeMillis();
        rate = newRate;
        if (state == Started) {
            schedule();
        }
        post(new RateChangeEvent(this, rate));
        return rate;
    }

    public synchronized float getRate() {
        return rate;
    }

    /**
     * No MediaTimeSetEvent is posted here. JMF sends one after a media time is set.
     */
    public synchronized void setMediaTime(Time time) {
        position = Math.max(0L, time.getNanoseconds());
        startedAt = System.currentTimeMillis();
        if (state == Started) {
            schedule();
        }
    }

    /** The time played: where it last started or stopped, plus the time since at the rate. */
    public synchronized long getMediaNanoseconds() {
        if (state != Started) {
            return position;
        }
        long played = (long) ((System.currentTimeMillis() - startedAt) * rate) * 1000000L;
        return Math.min(position + played, duration());
    }

    public Time getMediaTime() {
        return new Time(getMediaNanoseconds());
    }

    public Time getSyncTime() {
        return getMediaTime();
    }

    /**
     * The time is returned unchanged. JMF maps a media time onto the player's time base instead.
     */
    public Time mapToTimeBase(Time time) {
        return time;
    }

    /**
     * The stop time is only stored, so playback does not stop when it is reached and no
     * StopAtTimeEvent is posted. In JMF, the player stops at that media time.
     */
    public synchronized void setStopTime(Time time) {
        stopTime = time;
    }

    public synchronized Time getStopTime() {
        return stopTime;
    }

    public synchronized Time getDuration() {
        return playList == null ? DURATION_UNKNOWN : new Time(duration());
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized int getTargetState() {
        return state;
    }

    public Time getStartLatency() {
        return LATENCY_UNKNOWN;
    }

    /**
     * The time base given is ignored, and getTimeBase gives null. JMF players report the time base
     * they use.
     */
    public void setTimeBase(TimeBase base) {
    }

    public TimeBase getTimeBase() {
        return null;
    }

    public Control[] getControls() {
        return controls;
    }

    /**
     * This always gives null, even for the controls that getControls returns. JMF returns the
     * control whose class or interface has that name.
     */
    public Control getControl(String name) {
        return null;
    }

    public void addControllerListener(ControllerListener listener) {
        controllerListeners.addElement(listener);
    }

    public void removeControllerListener(ControllerListener listener) {
        controllerListeners.removeElement(listener);
    }

    public Component getVisualComponent() {
        return null;
    }

    public GainControl getGainControl() {
        return null;
    }

    public Component getControlPanelComponent() {
        return null;
    }

    /**
     * The controller is neither added nor driven by this player. JMF's addController puts it under
     * the player's control so that both start and stop together.
     */
    public void addController(Controller controller) {
    }

    public void removeController(Controller controller) {
    }

    // ---- playlist timing

    private long duration() {
        return millis("time", 0) * 1000000L;
    }

    private long millis(String key, int index) {
        String text = playlists.getProperty("playlist." + playList.getPlayListId() + "." + key);
        if (key.equals("time") && text == null) {
            text = playlists.getProperty("playlist.default.time", "2000");
        }
        if (text == null) {
            return -1L;
        }
        StringTokenizer tokens = new StringTokenizer(text, ",");
        for (int i = 0; i < index && tokens.hasMoreTokens(); i++) {
            tokens.nextToken();
        }
        return tokens.hasMoreTokens() ? Long.parseLong(tokens.nextToken().trim()) : -1L;
    }

    /** Sets timers for the marks still ahead and for the end, at the current rate. */
    private void schedule() {
        cancelTasks();
        if (rate <= 0.0f) {
            return;
        }
        long now = getMediaNanoseconds() / 1000000L;
        long at;
        for (int mark = 0; (at = millis("marks", mark)) >= 0; mark++) {
            if (at >= now) {
                final int number = mark;
                at(at - now, new Runnable() {
                    public void run() {
                        Launcher.psrs[5] = number + 1;
                        post(new PlaybackMarkEvent(Handler.this, number));
                    }
                });
            }
        }
        at(Math.max(0L, duration() / 1000000L - now), new Runnable() {
            public void run() {
                position = duration();
                state = Prefetched;
                cancelTasks();
                Launcher.log("playlist " + playList.getPlayListId() + " ended");
                post(new EndOfMediaEvent(Handler.this, Started, Prefetched, Prefetched, getMediaTime()));
            }
        });
    }

    private void at(long delay, final Runnable action) {
        TimerTask task = new TimerTask() {
            public void run() {
                synchronized (Handler.this) {
                    if (tasks.contains(this)) {
                        tasks.removeElement(this);
                        action.run();
                    }
                }
            }
        };
        tasks.addElement(task);
        clock.schedule(task, (long) (delay / rate));
    }

    private void cancelTasks() {
        for (int i = 0; i < tasks.size(); i++) {
            ((TimerTask) tasks.elementAt(i)).cancel();
        }
        tasks.removeAllElements();
    }

    // ---- events

    private synchronized void post(EventObject event) {
        events.addLast(event);
        notifyAll();
    }

    private void dispatchEvents() {
        while (true) {
            EventObject event;
            synchronized (this) {
                while (events.isEmpty() && !closed) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (events.isEmpty()) {
                    return;
                }
                event = (EventObject) events.removeFirst();
            }
            dispatch(event);
        }
    }

    private void dispatch(EventObject event) {
        if (event instanceof ControllerEvent) {
            Object[] listeners = controllerListeners.toArray();
            for (int i = 0; i < listeners.length; i++) {
                ((ControllerListener) listeners[i]).controllerUpdate((ControllerEvent) event);
            }
        } else if (event instanceof PlaybackMarkEvent) {
            Object[] listeners = playbackListeners.toArray();
            for (int i = 0; i < listeners.length; i++) {
                ((PlaybackListener) listeners[i]).markReached((PlaybackMarkEvent) event);
            }
        } else if (event instanceof MediaSelectEvent) {
            Object[] listeners = mediaSelectListeners.toArray();
            for (int i = 0; i < listeners.length; i++) {
                ((MediaSelectListener) listeners[i]).selectionComplete((MediaSelectEvent) event);
            }
        } else {
            Object[] listeners = subtitleListeners.toArray();
            for (int i = 0; i < listeners.length; i++) {
                ((SubtitleListener) listeners[i]).subtitleStatusChanged(event);
            }
        }
    }

    // ---- controls

    private class Playback implements PlaybackControl {
        public void addPlaybackControlListener(PlaybackListener listener) {
            playbackListeners.addElement(listener);
        }

        public void removePlaybackControlListener(PlaybackListener listener) {
            playbackListeners.removeElement(listener);
        }

        public Component getControlComponent() {
            return null;
        }
    }

    private class PlayListChange implements PlayListChangeControl {
        /** Takes the playlist from its start or its play item; a playing player goes on with it. */
        public void selectPlayList(BDLocator locator) {
            synchronized (Handler.this) {
                cancelTasks();
                playList = locator;
                int item = locator.toString().indexOf(".ITEM:");
                position = 0L;
                if (item >= 0) {
                    position = Math.max(0L, millis("items", Integer.parseInt(locator.toString().substring(item + 6,
                            item + 8)))) * 1000000L;
                }
                if (state == Started) {
                    state = Prefetched;
                    start();
                }
            }
        }

        public BDLocator getCurrentPlayList() {
            synchronized (Handler.this) {
                return playList;
            }
        }

        public Component getControlComponent() {
            return null;
        }
    }

    /** Audio stream in PSR 1. */
    private class Audio implements PrimaryAudioControl {
        public int getCurrentStreamNumber() {
            return Launcher.psrs[1] & 0xFF;
        }

        public void selectStreamNumber(int number) {
            Launcher.psrs[1] = (Launcher.psrs[1] & ~0xFF) | (number & 0xFF);
            post(new MediaSelectEvent(Handler.this));
        }

        public Component getControlComponent() {
            return null;
        }
    }

    /** Subtitle stream in the low 12 bits of PSR 2, subtitling on in its bit 31. */
    private class Subtitling implements SubtitlingControl {
        public int getCurrentStreamNumber() {
            return Launcher.psrs[2] & 0xFFF;
        }

        public void selectStreamNumber(int number) {
            Launcher.psrs[2] = (Launcher.psrs[2] & ~0xFFF) | (number & 0xFFF);
            post(new MediaSelectEvent(Handler.this));
            post(new EventObject(Handler.this));
        }

        public boolean setSubtitling(boolean on) {
            boolean was = isSubtitlingOn();
            Launcher.psrs[2] = on ? Launcher.psrs[2] | 0x80000000 : Launcher.psrs[2] & 0x7FFFFFFF;
            post(new EventObject(Handler.this));
            return was;
        }

        public boolean isSubtitlingOn() {
            return (Launcher.psrs[2] & 0x80000000) != 0;
        }

        public void addSubtitleListener(SubtitleListener listener) {
            subtitleListeners.addElement(listener);
        }

        public void removeSubtitleListener(SubtitleListener listener) {
            subtitleListeners.removeElement(listener);
        }

        public Component getControlComponent() {
            return null;
        }
    }

    private class Angle implements AngleControl {
        public void addAngleChangeListener(AngleChangeListener listener) {
            angleListeners.addElement(listener);
        }

        public void removeAngleChangeListener(AngleChangeListener listener) {
            angleListeners.removeElement(listener);
        }

        public Component getControlComponent() {
            return null;
        }
    }

    private class MediaSelect implements MediaSelectControl {
        public void addMediaSelectListener(MediaSelectListener listener) {
            mediaSelectListeners.addElement(listener);
        }

        public void removeMediaSelectListener(MediaSelectListener listener) {
            mediaSelectListeners.removeElement(listener);
        }

        public Component getControlComponent() {
            return null;
        }
    }
}
