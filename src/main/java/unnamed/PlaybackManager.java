/*
 * Drives Blu-ray playlist playback through one static JMF player and passes its events to a single
 * PlayerListener callback. play or playFromTime builds a BDLocator, creates and prefetches the
 * player on first use, stops any running playback and waits for the stop, then selects the
 * playlist, applies seek and stop times and starts. Controller, mark, play-item, angle,
 * media-select and UO-mask events return through the package-level forward methods, and most reach
 * the callback only while the requested playlist matches the one the player reports. The lock
 * monitor carries the prefetch and stop handshakes; init must run before play, and release tears
 * everything down.
 */
package unnamed;

import java.rmi.NotBoundException;

import javax.media.Clock;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DataStarvedEvent;
import javax.media.DurationUpdateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopEvent;
import javax.media.Time;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectListener;
import javax.tv.xlet.XletContext;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.AsynchronousPiPControl;
import org.bluray.media.AudioControl;
import org.bluray.media.PiPControl;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.PrimaryGainControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.SecondaryGainControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableControl;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;
import org.bluray.net.BDLocator;
import org.davic.media.ResourceWithdrawnEvent;
import org.davic.media.SubtitlingLanguageControl;
import org.dvb.io.ixc.IxcRegistry;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitlingEventControl;

/**
 * Low-level wrapper around a single JMF {@link javax.media.Player} that
 * handles transport, subtitle, audio, and angle management for the Blu-ray
 * application.  The class keeps a single static player instance.
 */
public class PlaybackManager {
    /** Monitor used for player event callbacks and for waiting on player state changes. */
    public static final Object lock = new Object();

    /**
     * The one shared player; null until the first play and again after detachPlayer, and
     * openLocator creates a new one only while it is null.
     */
    private static Player player;
    private static SubtitlingControl subtitlingControl;
    private static PlaybackControl playbackControl;
    private static PlayListChangeControl playListChangeControl;
    private static AudioControl audioControl;

    /**
     * Playlist id of the latest request, with -1 meaning none; compared with getCurrentPlayListId
     * to filter events.
     */
    private static int playListId;

    /**
     * Callback for the current request, replaced by each startPlayback call and cleared on detach
     * or release.
     */
    private static PlayerListener eventHandler;
    private static PlaybackListener playbackListener;
    /**
     * Locator waiting to be selected by startPendingPlay; it is set to null once that selection
     * has been made.
     */
    private static BDLocator pendingLocator;
    /**
     * Seek position for the pending start in nanoseconds; any negative value means no seek.
     */
    private static long mediaTime;
    /**
     * Stop time for the pending start in nanoseconds; any negative value makes startPendingPlay
     * reset the stop time instead.
     */
    private static long stopTime;
    private static ControllerListener controllerListener;
    private static AngleControl angleControl;
    private static AWTVideoSizeControl videoSizeControl;

    private static PiPControl pipControl;
    private static SecondaryAudioControl secondaryAudioControl;
    private static SecondaryGainControl secondaryGainControl;
    private static PrimaryGainControl primaryGainControl;
    private static AsynchronousPiPControl asyncPipControl;

    private static AngleChangeListener angleChangeListener;

    private static SubtitleListener subtitleListener;
    private static MediaSelectControl mediaSelectControl;
    private static MediaSelectListener mediaSelectListener;

    private static UOMaskTableControl uoMaskTableControl;
    private static UOMaskTableListener uoMaskTableListener;

    /**
     * Handshake flags: a waiter clears one and waits on lock until onPrefetchComplete or onStop
     * sets it and calls notifyAll.
     */
    private static boolean prefetchDone = false;
    private static boolean stopDone = false;
    /**
     * Stream baselines for notifyStreamChanges; -1 means no baseline, and that suppresses change
     * reports until onStart reads fresh values.
     */
    private static int lastPsr1 = -1;
    private static int lastPsr2 = -1;
    private static boolean[] maskedUoTable = null;

    private static XletContext xletContext;

    private static XletHost stateListener;
    private static PlayerFactory playerFactory;
    /**
     * Set by end of media and cleared by the next start; while it is set, fireStopping does not
     * call playbackStopping.
     */
    private static boolean endOfMedia;

    /**
     * Held only by release, around the teardown of the player.
     */
    private static final Object trackLock = new Object();

    /**
     * Initialises the manager with factories and callbacks.
     *
     * @param factory helper that knows how to create and release players
     * @param context {@link XletContext} used for IXC binding
     * @param listener application level state change listener
     */
    public static void init(PlayerFactory factory, XletContext context, XletHost listener) {
        // -1 marks that no playlist has been requested yet.
        playListId = -1;
        xletContext = context;
        stateListener = listener;
        playerFactory = factory;
        bindTitleChangeHandler();
    }

    private static void bindTitleChangeHandler() {
        try {
            // Publishes a TitleChangeHandler to other xlets under this name; a failed bind is
            // printed and startup carries on.
            IxcRegistry.bind(xletContext, "TitleChangeHandler", new TitleChangeHandler());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void unbindTitleChangeHandler() {
        try {
            // Only NotBoundException is caught, so any other failure from unbind propagates to
            // release.
            IxcRegistry.unbind(xletContext, "TitleChangeHandler");
        } catch (NotBoundException e) {
            e.printStackTrace();
        }
    }

    private static void openLocator(BDLocator locator) {
        try {
            // An existing player is reused, and later playlists are switched through
            // PlayListChangeControl in startPendingPlay rather than by opening a new player.
            if (player != null) {
                return;
            }
            MediaLocator mediaLocator = new MediaLocator(locator.toString());
            Player newPlayer = playerFactory.createPlayer(mediaLocator);
            attachPlayer(newPlayer, locator.getPlayListId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void attachPlayer(Player newPlayer, int listId) {
        player = newPlayer;
        playListId = listId;
        // The listeners have to exist before collectControls, because that method registers them
        // with the controls it finds.
        controllerListener = new ControllerEventListener();
        playbackListener = new PlaybackEventListener();
        angleChangeListener = new AngleListener();
        subtitleListener = new SubtitleStatusListener();
        mediaSelectListener = new MediaSelectHandler();
        uoMaskTableListener = new UoMaskTableHandler();
        collectControls();
        // The controller listener is added before prefetch so that the PrefetchCompleteEvent the
        // wait depends on is delivered.
        player.addControllerListener(controllerListener);
        prefetchPlayer();
    }

    private static void prefetchPlayer() {
        prefetchDone = false;
        // If prefetch completes synchronously, the state check below skips the wait entirely.
        player.prefetch();
        if (player.getState() == Controller.Prefetched) {
            return;
        }
        synchronized (lock) {
            // The loop ends only when onPrefetchComplete sets the flag, and a ControllerErrorEvent
            // also sets it, so a failed prefetch still releases this thread; exceptions thrown by
            // wait are printed and the wait resumes.
            while (!prefetchDone) {
                try {
                    lock.wait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Tears down any active player and unbinds the title change handler. */
    public static void release() {
        synchronized (trackLock) {
            // Passing false detaches without calling the stopping callback.
            detachPlayer(false);
        }
        unbindTitleChangeHandler();
        eventHandler = null;
        stateListener = null;
    }

    private static void detachPlayer(boolean isStopping) {
        if (player == null) {
            return;
        }
        // When stopping, the callback is called under lock, before any listener is removed.
        if (isStopping) {
            synchronized (lock) {
                fireStopping();
            }
        }
        if (mediaSelectControl != null) {
            mediaSelectControl.removeMediaSelectListener(mediaSelectListener);
        }
        if (uoMaskTableControl != null) {
            uoMaskTableControl.removeUOMaskTableEventListener(uoMaskTableListener);
        }
        ((SubtitlingEventControl) subtitlingControl).removeSubtitleListener(subtitleListener);
        angleControl.removeAngleChangeListener(angleChangeListener);
        playbackControl.removePlaybackControlListener(playbackListener);
        player.removeControllerListener(controllerListener);
        playerFactory.releasePlayer(player);
        // Resetting playListId and eventHandler means that getPlayListId returns -1 afterwards and
        // that no further callbacks arrive.
        player = null;
        playListChangeControl = null;
        playListId = -1;
        eventHandler = null;
    }

    /** Stops the active player instance. */
    public static void stop() {
        logMessage("Stop");
        // The callback is told before the player is asked to stop, unless the media has already
        // ended.
        fireStopping();
        if (player != null) {
            player.stop();
            System.out.println("stop returned " + getPlayerState());
        }
    }

    private static void fireStopping() {
        System.out.println("firing onStopping getState " + getPlayerState());
        if (endOfMedia) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.playbackStopping();
        }
    }

    /** @return the current JMF controller state or {@link Controller#Unrealized}. */
    public static int getPlayerState() {
        if (player == null) {
            return Controller.Unrealized;
        }
        return player.getState();
    }

    /** @return current media time in nanoseconds. */
    public static long getMediaNanos() {
        try {
            // Returns 0 when there is no player or the read throws.
            return player == null ? 0L : player.getMediaNanoseconds();
        } catch (Exception e) {
            return 0L;
        }
    }

    /** Seeks the player to a media time expressed in nanoseconds. */
    public static void setMediaTime(long timeNanos) {
        try {
            // The JMF Time(long) constructor takes nanoseconds, so the value is passed through
            // unchanged.
            player.setMediaTime(new Time(timeNanos));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Enables or disables subtitling. */
    public static void setSubtitling(boolean enabled) {
        try {
            ((SubtitlingLanguageControl) subtitlingControl).setSubtitling(enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Selects the active subtitle stream. */
    public static void selectSubtitleStream(int streamNumber) {
        try {
            subtitlingControl.selectStreamNumber(streamNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** @return the active subtitle stream number. */
    public static int getSubtitleStream() {
        return subtitlingControl.getCurrentStreamNumber();
    }

    /** @return {@code true} when subtitling is enabled. */
    public static boolean isSubtitlingOn() {
        return ((SubtitlingLanguageControl) subtitlingControl).isSubtitlingOn();
    }

    /** @return the active audio stream number. */
    public static int getAudioStream() {
        return audioControl.getCurrentStreamNumber();
    }

    /** Selects the active audio stream. */
    public static void selectAudioStream(int streamNumber) {
        try {
            audioControl.selectStreamNumber(streamNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sets the player playback rate. */
    public static void setRate(float rate) {
        try {
            player.setRate(rate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** @return the current playback rate. */
    public static float getRate() {
        try {
            // Reports 1.0 when there is no player or the read throws.
            return player == null ? 1.0f : player.getRate();
        } catch (Exception e) {
            return 1.0f;
        }
    }

    /** Starts playback of a playlist at the given locator position. */
    public static void play(int playListId, int playItem, PlayerListener callback) {
        // Example: play(5, 2, cb) requests playlist 5 at play item 2 with no mark (-1), no seek
        // and no stop time (-1), so startPendingPlay resets the stop time.
        startPlayback(playListId, -1, playItem, -1L, -1L, callback);
    }

    /** Starts playback from a specific media time inside a playlist. */
    public static void playFromTime(int playListId, long mediaTimeNanos, PlayerListener callback) {
        // Starts from play item 0 and then seeks to the given time after the playlist has been
        // selected.
        startPlayback(playListId, -1, 0, mediaTimeNanos, -1L, callback);
    }

    /** @return the playlist id last requested. */
    public static int getPlayListId() {
        return playListId;
    }

    private static void startPlayback(int playListId, int markId, int playItem, long mediaTimeNanos,
            long stopTimeNanos, PlayerListener callback) {
        try {
            // Captured before openLocator, because that call may create the player: only a player
            // that already existed needs to be stopped.
            boolean wasPlaying = player != null;
            pendingLocator = new BDLocator(null, -1, playListId, markId, playItem, null);
            openLocator(pendingLocator);
            // Clearing the baselines pauses stream-change reports until the new playlist's start
            // event records fresh values.
            lastPsr1 = -1;
            lastPsr2 = -1;
            maskedUoTable = null;
            // The outgoing callback hears playbackStopping before it is replaced by the new one.
            if (eventHandler != null && player.getState() == Controller.Started) {
                eventHandler.playbackStopping();
            }
            PlaybackManager.playListId = playListId;
            eventHandler = callback;
            mediaTime = mediaTimeNanos;
            stopTime = stopTimeNanos;
            if (wasPlaying) {
                // Runs after the new playlist id and callback are stored, so events from the old
                // playlist are filtered by playlist id from this point on.
                stopCurrent();
            }
            startPendingPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void stopCurrent() {
        stopDone = false;
        logMessage("Stopping");
        player.stop();
        // If the player is no longer Started once stop returns, no StopEvent needs to be awaited.
        if (player.getState() != Controller.Started) {
            logMessage("Stopped");
            return;
        }
        synchronized (lock) {
            // Released by onStop; end-of-media, stop-at-time and data-starved events are
            // dispatched to their own handlers first, so they do not end this wait.
            while (!stopDone) {
                try {
                    logMessage("Waiting");
                    lock.wait();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void collectControls() {
        Control[] controls = player.getControls();
        for (int i = 0; i < controls.length; i++) {
            // Each control is assigned to the first test it matches, so the order of the tests
            // decides which field receives a control that implements several interfaces.
            if (controls[i] instanceof SubtitlingControl) {
                subtitlingControl = (SubtitlingControl) controls[i];
                ((SubtitlingEventControl) subtitlingControl).addSubtitleListener(subtitleListener);
                continue;
            }
            if (controls[i] instanceof PlaybackControl) {
                playbackControl = (PlaybackControl) controls[i];
                playbackControl.addPlaybackControlListener(playbackListener);
                continue;
            }
            if (controls[i] instanceof PlayListChangeControl) {
                playListChangeControl = (PlayListChangeControl) controls[i];
                continue;
            }
            // Primary audio is tested before the generic AudioControl test, so a primary control
            // takes precedence and a generic one is used only when no audio control has been set.
            if (controls[i] instanceof PrimaryAudioControl) {
                audioControl = (AudioControl) controls[i];
                continue;
            }
            if (controls[i] instanceof SecondaryAudioControl) {
                secondaryAudioControl = (SecondaryAudioControl) controls[i];
                continue;
            }
            if (controls[i] instanceof AudioControl) {
                if (audioControl == null) {
                    audioControl = (AudioControl) controls[i];
                }
                continue;
            }
            if (controls[i] instanceof AngleControl) {
                angleControl = (AngleControl) controls[i];
                angleControl.addAngleChangeListener(angleChangeListener);
                continue;
            }
            if (controls[i] instanceof AWTVideoSizeControl) {
                videoSizeControl = (AWTVideoSizeControl) controls[i];
                continue;
            }
            // Asynchronous PiP controls are excluded here so that they fall through to
            // asyncPipControl below.
            if (controls[i] instanceof PiPControl && !(controls[i] instanceof AsynchronousPiPControl)) {
                pipControl = (PiPControl) controls[i];
                continue;
            }
            if (controls[i] instanceof PrimaryGainControl) {
                primaryGainControl = (PrimaryGainControl) controls[i];
                continue;
            }
            if (controls[i] instanceof SecondaryGainControl) {
                secondaryGainControl = (SecondaryGainControl) controls[i];
                continue;
            }
            if (controls[i] instanceof AsynchronousPiPControl) {
                asyncPipControl = (AsynchronousPiPControl) controls[i];
                continue;
            }
            if (controls[i] instanceof MediaSelectControl) {
                mediaSelectControl = (MediaSelectControl) controls[i];
                mediaSelectControl.addMediaSelectListener(mediaSelectListener);
                continue;
            }
            if (controls[i] instanceof UOMaskTableControl) {
                uoMaskTableControl = (UOMaskTableControl) controls[i];
                uoMaskTableControl.addUOMaskTableEventListener(uoMaskTableListener);
            }
        }
    }

    private static void dispatchControllerEvent(ControllerEvent event) {
        // The specific stop subtypes are tested before StopEvent, so only the remaining stop
        // events reach onStop and wake stopCurrent.
        if (event instanceof StartEvent) {
            onStart();
        } else if (event instanceof EndOfMediaEvent) {
            onEndOfMedia();
        } else if (event instanceof StopAtTimeEvent) {
            onStopAtTime();
        } else if (event instanceof DataStarvedEvent) {
            onDataStarved();
        } else if (event instanceof StopEvent) {
            onStop(event);
        } else if (event instanceof PrefetchCompleteEvent || event instanceof ControllerErrorEvent) {
            onPrefetchComplete();
        } else if (event instanceof RateChangeEvent) {
            onRateChange();
        } else if (event instanceof ResourceWithdrawnEvent) {
            onResourceWithdrawn();
        } else if (event instanceof DurationUpdateEvent) {
            onDurationUpdate((DurationUpdateEvent) event);
        }
    }

    private static void onDurationUpdate(DurationUpdateEvent event) {
        // Events are dropped while the player still reports a playlist other than the requested
        // one, for example during a switch.
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.durationChanged(event.getDuration().getNanoseconds());
        }
    }

    private static void onResourceWithdrawn() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.resourceWithdrawn();
        }
    }

    private static void onDataStarved() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.dataStarved();
        }
    }

    private static void onAngleChange(AngleChangeEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.angleChanged(event.getAngle());
        }
    }

    private static void notifyStreamChanges() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        // Without baselines from onStart, for example before a start or after end of media,
        // nothing is compared.
        if (eventHandler == null || lastPsr1 == -1 || lastPsr2 == -1) {
            return;
        }
        int psr1 = readPsr1();
        // Example: if the value read at start was 1 and now reads 2, audioStreamChanged is
        // reported once and 2 becomes the new baseline.
        if (lastPsr1 != psr1) {
            eventHandler.audioStreamChanged(getAudioStream());
            lastPsr1 = psr1;
        }
        int psr2 = readPsr2();
        if (psr2 != lastPsr2) {
            eventHandler.subtitlingChanged(getSubtitleStream(), isSubtitlingOn());
            lastPsr2 = psr2;
        }
    }

    private static void onStop(ControllerEvent event) {
        logMessage(String.valueOf(event));
        synchronized (lock) {
            // Set and notified under lock, matching the waiting loop in stopCurrent.
            stopDone = true;
            logMessage("Notify stopped");
            lock.notifyAll();
        }
    }

    private static void onStopAtTime() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.stopTimeReached();
        }
    }

    private static void onRateChange() {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.rateChanged();
        }
    }

    private static void onPrefetchComplete() {
        synchronized (lock) {
            // Wakes prefetchPlayer; notifyAll also wakes any other thread waiting on lock, and
            // that thread rechecks its own flag.
            prefetchDone = true;
            lock.notifyAll();
        }
    }

    private static void onPlayItem(PlaybackPlayItemEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.playItemReached(event.getPlayItem());
        }
    }

    private static void onMark(PlaybackMarkEvent event) {
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.markReached(event.getMark());
        }
    }

    private static void onUoMaskTableChanged(UOMaskTableChangedEvent event) {
        if (uoMaskTableControl != null) {
            maskedUoTable = readMaskedUoTable();
        }
    }

    private static void onUoMasked(UOMaskedEvent event) {
        logMessage("uo masked: " + event.getUOMaskPosition());
    }

    private static void onStart() {
        // Cleared before the playlist check, so that stopping callbacks resume for whichever
        // playlist has started.
        endOfMedia = false;
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.playbackStarted();
        }
        // Baselines are read after playbackStarted, so the stream-change check compares later
        // values against the state at start.
        lastPsr1 = readPsr1();
        lastPsr2 = readPsr2();
        maskedUoTable = readMaskedUoTable();
    }

    /** @return the playlist id currently reported by the player. */
    public static int getCurrentPlayListId() {
        // Falls back to the requested id when the control is missing or reports no playlist, and
        // in that case the playlist checks always pass.
        if (playListChangeControl != null && playListChangeControl.getCurrentPlayList() != null) {
            return playListChangeControl.getCurrentPlayList().getPlayListId();
        }
        return playListId;
    }

    private static void onEndOfMedia() {
        // The flags and baselines are cleared before the playlist check, so they reset even for an
        // event that is filtered out.
        endOfMedia = true;
        lastPsr1 = -1;
        lastPsr2 = -1;
        maskedUoTable = null;
        if (playListId != getCurrentPlayListId()) {
            return;
        }
        if (eventHandler != null) {
            eventHandler.playbackEnded();
        }
    }

    private static void startPendingPlay() {
        try {
            logMessage("onStop " + pendingLocator);
            // A null locator means there is nothing pending, so a repeated call does nothing.
            if (pendingLocator != null) {
                playListChangeControl.selectPlayList(pendingLocator);
                if (mediaTime >= 0L) {
                    // The seek is applied after selectPlayList so that it targets the newly
                    // selected playlist.
                    setMediaTime(mediaTime);
                }
                if (stopTime >= 0L) {
                    player.setStopTime(new Time(stopTime));
                } else {
                    player.setStopTime(Clock.RESET);
                }
                // The one-shot request values are cleared before start, so that a later start
                // cannot reapply them.
                pendingLocator = null;
                mediaTime = -1L;
                stopTime = -1L;
                if (eventHandler != null) {
                    eventHandler.playbackStarting();
                }
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logException(e);
        }
    }

    private static int readPsr1() {
        // Goes through PlayerRegisters.getPsr, which returns 0 when register access is
        // unavailable.
        return PlayerRegisters.getPsr(1);
    }

    private static int readPsr2() {
        return PlayerRegisters.getPsr(2);
    }

    private static boolean[] readMaskedUoTable() {
        if (uoMaskTableControl != null) {
            // Returns whatever table the control reports, or null when no UO mask control was
            // found.
            return uoMaskTableControl.getMaskedUOTable();
        }
        return null;
    }

    /** Logging hook; does nothing. */
    public static void logMessage(String message) {
    }

    /** Logging hook; does nothing. */
    public static void logException(Exception e) {
    }

    /** Forwards controller events emitted by the JMF player. */
    static void forwardControllerEvent(ControllerEvent event) {
        // Forward methods run on the caller's thread; the media-select and UO-mask handlers call
        // them while holding lock.
        dispatchControllerEvent(event);
    }

    /** Forwards mark events emitted by the player. */
    static void forwardMark(PlaybackMarkEvent event) {
        onMark(event);
    }

    /** Forwards play-item events emitted by the player. */
    static void forwardPlayItem(PlaybackPlayItemEvent event) {
        onPlayItem(event);
    }

    /** Forwards angle change events emitted by the player. */
    static void forwardAngleChange(AngleChangeEvent event) {
        onAngleChange(event);
    }

    /** Requests an immediate stream-change evaluation. */
    static void notifyStreamChangeCheck() {
        // Called by MediaSelectHandler when a selection completes.
        notifyStreamChanges();
    }

    /** Forwards UO mask update events emitted by the player. */
    static void forwardUoMaskTableChanged(UOMaskTableChangedEvent event) {
        onUoMaskTableChanged(event);
    }

    /** Forwards UO mask enforcement events emitted by the player. */
    static void forwardUoMasked(UOMaskedEvent event) {
        onUoMasked(event);
    }
}
