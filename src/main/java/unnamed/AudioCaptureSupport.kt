package unnamed

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

// What the phone's audio capture (AudioCaptureBase) calls besides the platform (the first commit
// lacks them; written from its calls).

/** A recorder's state: prepared on a file, recording, paused, stopped, or failed. */
enum class RecorderStatus { IDLE, PREPARED, STARTED, PAUSED, STOP, ERROR }

/** The input meter: the level from 0 to 1, the strength of a sudden rise, and how many rises so far. */
data class AudioLevelState(val level: Float = 0f, val pulse: Float = 0f, val pulseCount: Long = 0L)

/** Receives each recorded PCM frame beside the file, e.g. for live transcription. */
fun interface PcmListener {
    fun onPcmFrame(frame: PcmFrame)
}

/** The live audio stream of a recording session; its owner is the recorder until transcription claims it. */
class AudioStreamHandle {
    enum class Owner { RECORDER, TRANSCRIPTION }

    var owner = Owner.RECORDER

    companion object {
        /** Guards every handle's change of owner. */
        val lock = Any()
    }
}

/** One prepared recording: it starts at most once, may be cancelled, and is finished once its input is done. */
class RecordingSession(val stream: AudioStreamHandle?) {
    val cancelled = AtomicBoolean(false)
    var started = false
    private var finished = false

    fun isCurrent(current: RecordingSession?): Boolean = current === this

    @Synchronized
    fun needsFinish(): Boolean = !finished

    @Synchronized
    fun finish() {
        finished = true
    }
}

/**
 * A recorder's input and the jobs on it, under one lock: the record read from, the session, the
 * recording loop and the stop in progress.
 */
class RecorderInput<T> {
    val lock = Any()
    var record: T? = null
    var session: RecordingSession? = null
    var recordingJob: Job? = null
    var stopJob: Job? = null

    /**
     * Starts the stop: waits for the recording loop to finish its file (cancelled first when
     * immediate), finishes the session if no loop did, then releases the record and the recorder
     * and reports the stop.
     */
    fun stop(scope: CoroutineScope, releaseRecord: (T) -> Unit, releaseRecorder: () -> Unit, immediate: Boolean, onStopped: () -> Unit) {
        stopJob = scope.launch(Dispatchers.IO) {
            val job = synchronized(lock) { recordingJob }
            if (immediate) job?.cancel()
            job?.join()
            val stopped = synchronized(lock) { session }
            val last = synchronized(lock) { record.also { record = null } }
            if (stopped != null && stopped.needsFinish()) stopped.finish()
            last?.let(releaseRecord)
            releaseRecorder()
            onStopped()
        }
    }
}

/** Runs each release in turn, whatever the ones before it did. */
object ResourceCleanup {
    /** A failing release is logged and the rest still run. */
    fun releaseAll(vararg releases: () -> Unit) {
        for (release in releases) {
            runCatching(release).exceptionOrNull()?.let { RecorderLog.log("release failed | " + it.message) }
        }
    }

    /** All run; the first failure is thrown after the last. */
    fun finishAll(vararg releases: () -> Unit) {
        var failure: Throwable? = null
        for (release in releases) {
            try {
                release()
            } catch (e: Throwable) {
                if (failure == null) failure = e
            }
        }
        failure?.let { throw it }
    }
}

/** The recorder's clock: milliseconds since boot. */
object RecorderClock {
    fun now(): Long = SystemClock.elapsedRealtime()
}

/** The recorder's log lines. */
object RecorderLog {
    fun log(message: String, tag: String = "OnPrireLia") {
        Timber.tag(tag).i(message)
    }
}

/** A log line with its detail. */
object DetailLog {
    fun log(message: String, detail: String?, tag: String) {
        Timber.tag(tag).w(message + detail)
    }
}

/** The app's analytics events with their parameters. */
object Analytics3 {
    fun logEvent(context: Context, event: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle)
    }
}
