/*
 * Drives one shared MediaPlayer, forwarding its prepare, completion and error events to a
 * PlaybackCallback and posting notification and release tasks to a main-thread Handler. Every
 * query and transport call first checks that the player is prepared and not released. If
 * MediaPlayer throws IllegalStateException, queries fall back to -1 or false and transport calls
 * fall back to stop(). A self-rescheduling progress task polls position and duration every 200 ms
 * while prepared, and pause, stop and completion cancel it. A generation counter, bumped by each
 * stop, is stamped on every posted notification task, and the static accessor lazily creates one
 * instance with double-checked locking.
 */
package com.lorleto.prirelia.common.widget.audio.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import unnamed.AudioMediaSessionController;
import unnamed.AudioPlayerReleaseTask;
import unnamed.MediaNotificationUpdater;
import unnamed.PlaybackCallback;

public final class AudioPlayer implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Bound to the main looper, so the progress poll, notification updates and release task run on
     * the main thread whichever thread calls in.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set only in onPrepared and cleared by stop; while it is false every query returns its
     * sentinel and every transport call does nothing.
     */
    public boolean prepared;
    public volatile boolean released;

    public volatile String source;
    public volatile float playbackSpeed = 1.0f;

    /**
     * Incremented by each stop and passed to every MediaNotificationUpdater, so tasks posted
     * before a stop carry a smaller number than the current one.
     */
    public long generation;
    /**
     * Read only in onPrepared: when false, playback starts as soon as preparation finishes; when
     * true, the player waits for play().
     */
    public boolean autoStart;
    public PlaybackCallback callback;
    public AudioMediaSessionController listener;

    public AudioPlayer() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * Returns the position in milliseconds, or -1 when not prepared, already released, or when
     * MediaPlayer rejects the query with IllegalStateException.
     */
    public synchronized long getPosition() {
        long position = -1L;
        if (prepared && !released) {
            try {
                position = mediaPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                // player is not in a state that allows querying the position
            }
        }
        return position;
    }

    /**
     * Same -1 rules as getPosition; MediaPlayer can itself report -1 when no duration is
     * available.
     */
    public final synchronized long getDuration() {
        long duration = -1L;
        if (prepared && !released) {
            try {
                duration = mediaPlayer.getDuration();
            } catch (IllegalStateException e) {
                // player is not in a state that allows querying the duration
            }
        }
        return duration;
    }

    /**
     * Clears prepared first so the guarded methods and the progress task stop touching the player,
     * then bumps generation, cancels polling, reports onStopped and leaves the actual release to a
     * task on the main thread.
     */
    public void stop() {
        prepared = false;
        generation++;
        handler.removeCallbacks(progressRunnable);
        if (callback != null) {
            callback.onStopped();
        }
        handler.post(new AudioPlayerReleaseTask(this));
    }

    public synchronized boolean isPrepared() {
        return prepared;
    }

    public final synchronized boolean isPlaying() {
        boolean playing = false;
        if (prepared && !released) {
            try {
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                // player is not in a state that allows querying playback
            }
        }
        return playing;
    }

    public synchronized void pause() {
        if (!released && prepared) {
            try {
                mediaPlayer.pause();
            } catch (IllegalStateException e) {
                // A failed pause is treated as a broken player: stop tears it down and onPaused is
                // not reported.
                stop();
                return;
            }
            if (callback != null) {
                callback.onPaused();
            }
            handler.removeCallbacks(progressRunnable);
            handler.post(new MediaNotificationUpdater(this, true, generation));
        }
    }

    public synchronized void play() {
        if (!released && prepared) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                stop();
                return;
            }
            if (callback != null) {
                callback.onStarted();
            }
            // Starts the 200 ms progress loop; the runnable reposts itself until prepared or
            // released changes.
            handler.post(progressRunnable);
            handler.post(new MediaNotificationUpdater(this, true, generation));
        }
    }

    public synchronized void seekTo(long position) {
        if (!released && prepared) {
            try {
                // MediaPlayer.seekTo takes an int, so the millisecond position is narrowed with a
                // cast.
                mediaPlayer.seekTo((int) position);
            } catch (IllegalStateException e) {
                stop();
                return;
            }
            if (callback != null) {
                // Reports the requested position at once instead of waiting for the next poll.
                callback.onProgress(position, getDuration());
            }
            handler.post(new MediaNotificationUpdater(this, false, generation));
        }
    }

    @Override
    public synchronized void onCompletion(MediaPlayer mp) {
        if (!released && prepared) {
            if (callback != null) {
                callback.onCompleted();
            }
            // Rewinds and pauses instead of stopping, so prepared stays true and a later play()
            // restarts from the beginning without preparing again.
            mp.seekTo(0);
            mp.pause();
            handler.removeCallbacks(progressRunnable);
            handler.post(new MediaNotificationUpdater(this, true, generation));
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not follow it with an
        // onCompletion call; an error after release is swallowed without calling stop again.
        if (released)
            return true;
        this.stop();
        return true;
    }

    @Override
    public synchronized void onPrepared(MediaPlayer mp) {
        if (released)
            return;
        // Falls back to normal speed if the player refuses to report its playback parameters.
        float speed = 1.0f;
        try {
            speed = mp.getPlaybackParams().getSpeed();
        } catch (IllegalStateException e) {
            // keep the default speed
        }
        this.playbackSpeed = speed;
        if (callback != null) {
            // Called before prepared is set, so isPrepared() still returns false inside this
            // callback.
            callback.onPrepared(mp);
        }
        prepared = true;
        if (!autoStart) {
            mp.start();
            if (callback != null) {
                callback.onStarted();
            }
            handler.post(progressRunnable);
            handler.post(new MediaNotificationUpdater(this, true, generation));
        }
    }

    public final ProgressRunnable progressRunnable = new ProgressRunnable();

    // Reports playback progress every 200 ms while the player is prepared.
    private final class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            // Locks the outer player so the check and the MediaPlayer reads cannot interleave with
            // a synchronized pause, seek or completion.
            synchronized (AudioPlayer.this) {
                if (released || !prepared) {
                    return;
                }
                try {
                    if (callback != null) {
                        callback.onProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                    }
                    // Reschedules only after a successful read; an IllegalStateException ends the
                    // loop until play or onPrepared posts it again.
                    handler.postDelayed(this, 200);
                } catch (IllegalStateException e) {
                    // player left the prepared state; stop polling
                }
            }
        }
    }

    public static final class Companion {
        public final AudioPlayer getInstance() {
            // The volatile read lets the common path return without locking, and the second check
            // under the lock keeps two threads from each creating a player.
            AudioPlayer current = instance;
            if (current != null)
                return current;

            synchronized (this) {
                AudioPlayer guard = instance;
                if (guard != null)
                    return guard;

                AudioPlayer fresh = new AudioPlayer();
                instance = fresh;
                return fresh;
            }
        }
    }

    public static final Companion companion = new Companion();

    public static AudioPlayer getInstance() {
        return companion.getInstance();
    }
    public static volatile AudioPlayer instance;
    public static Context appContext;
}
