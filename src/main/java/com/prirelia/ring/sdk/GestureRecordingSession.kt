/*
 * Wraps a native gesture recording session behind public Kotlin types. The constructor merges each
 * caller option with gestureRecordingDefaults() and builds the FfiGestureRecordingSession, and
 * every public member then forwards to that one object. Callers report audio, key and touch-finish
 * events with their own timestamps and call poll to learn when a recording starts timing out or
 * finishes. Private converters map the FFI result enums to public ones, and the public mode to its
 * FFI form.
 */
package com.prirelia.ring.sdk

import com.prirelia.ring.internal.FfiGestureAudioDisposition
import com.prirelia.ring.internal.FfiGestureKeyDisposition
import com.prirelia.ring.internal.FfiGestureRecordingBoundary
import com.prirelia.ring.internal.FfiGestureRecordingMode
import com.prirelia.ring.internal.FfiGestureRecordingSession
import com.prirelia.ring.internal.FfiGestureRecordingSessionOptions
import com.prirelia.ring.internal.gestureRecordingDefaults

public class GestureRecordingSession(
    mode: GestureRecordingMode? = null,
    startKeyCode: Long? = null,
    startTimeoutMs: Double? = null,
    doubleTapDedupMs: Double? = null,
    finishTailMs: Double? = null,
    idleTimeoutMs: Double? = null,
) {
    /**
     * Sole handle to the native session; the wrapper keeps no other state.
     */
    private val `session`: FfiGestureRecordingSession

    init {
        // Options left null fall back to the library defaults.
        val defaults  = gestureRecordingDefaults()
        // Arguments are positional, so their order must match the options constructor: mode, start
        // key code, start timeout, double-tap dedup, finish tail, idle timeout. Each field falls
        // back on its own, so passing only idleTimeoutMs = 5000.0 keeps the other five defaults.
        val options  = FfiGestureRecordingSessionOptions(
             mode?.toFfi() ?: defaults.mode, startKeyCode ?: defaults.startKeyCode, startTimeoutMs ?: defaults.startTimeoutMs, doubleTapDedupMs ?: defaults.doubleTapDedupMs, finishTailMs ?: defaults.finishTailMs, idleTimeoutMs ?: defaults.idleTimeoutMs
        )
        this.`session` = FfiGestureRecordingSession( options )
    }

    public fun `arm`() = this.`session`.`arm`()

    public fun `disarm`() = this.`session`.`disarm`()

    /**
     * Read again from the native session on every access, so two reads can differ.
     */
    public val `lastAudioAt`: Double?
        get() = this.`session`.`lastAudioAt`()

    public fun `isArmed`(): Boolean =
        this.`session`.`isArmed`()

    public fun `isRecording`(): Boolean =
        this.`session`.`isRecording`()

    /**
     * The !! turns a null native result into a NullPointerException before it is mapped to the
     * public enum.
     */
    public fun `onAudio`(`nowMs`: Double): GestureAudioDisposition =
        this.`session`.`onAudio`(`nowMs`)!!.toPublic()

    /**
     * Same null check and mapping as onAudio.
     */
    public fun `onKey`(`keyCode`: Long, `nowMs`: Double): GestureKeyDisposition =
        this.`session`.`onKey`(`keyCode`, `nowMs`)!!.toPublic()

    /**
     * Returns the native Boolean as is, with no enum mapping.
     */
    public fun `onTouchAudioFinish`(`nowMs`: Double): Boolean =
        this.`session`.`onTouchAudioFinish`(`nowMs`)

    /**
     * The wrapper reads no clock, so nowMs must come from the caller, as with the other event
     * methods.
     */
    public fun `poll`(`nowMs`: Double): GestureRecordingBoundary =
        this.`session`.`poll`(`nowMs`)!!.toPublic()

    public fun `resetRecording`() = this.`session`.`resetRecording`()

}

enum class GestureRecordingMode {
    TOGGLE,
    PRESS_TO_START,
}

enum class GestureAudioDisposition {
    IGNORED,
    STARTED,
    CONTINUED,
}

enum class GestureKeyDisposition {
    UNTRACKED,
    IGNORED,
    ACCEPTED,
    DUPLICATE,
}

enum class GestureRecordingBoundary {
    NONE,
    START_TIMEOUT,
    FINISHED_BY_SIGNAL,
    FINISHED_BY_IDLE,
}

/**
 * An exhaustive when over the FFI enum, so a new FFI constant without a branch here stops
 * compilation instead of being mapped silently.
 */
private fun FfiGestureAudioDisposition.toPublic(): GestureAudioDisposition =
    when (this) {
        FfiGestureAudioDisposition.IGNORED -> GestureAudioDisposition.IGNORED
        FfiGestureAudioDisposition.STARTED -> GestureAudioDisposition.STARTED
        FfiGestureAudioDisposition.CONTINUED -> GestureAudioDisposition.CONTINUED
    }

private fun FfiGestureRecordingBoundary.toPublic(): GestureRecordingBoundary =
    when (this) {
        FfiGestureRecordingBoundary.NONE -> GestureRecordingBoundary.NONE
        FfiGestureRecordingBoundary.START_TIMEOUT -> GestureRecordingBoundary.START_TIMEOUT
        FfiGestureRecordingBoundary.FINISHED_BY_SIGNAL -> GestureRecordingBoundary.FINISHED_BY_SIGNAL
        FfiGestureRecordingBoundary.FINISHED_BY_IDLE -> GestureRecordingBoundary.FINISHED_BY_IDLE
    }

/**
 * The only converter in the public-to-FFI direction, used by init when a mode is given.
 */
private fun GestureRecordingMode.toFfi(): FfiGestureRecordingMode =
    when (this) {
        GestureRecordingMode.TOGGLE -> FfiGestureRecordingMode.TOGGLE
        GestureRecordingMode.PRESS_TO_START -> FfiGestureRecordingMode.PRESS_TO_START
    }

private fun FfiGestureKeyDisposition.toPublic(): GestureKeyDisposition =
    when (this) {
        FfiGestureKeyDisposition.UNTRACKED -> GestureKeyDisposition.UNTRACKED
        FfiGestureKeyDisposition.IGNORED -> GestureKeyDisposition.IGNORED
        FfiGestureKeyDisposition.ACCEPTED -> GestureKeyDisposition.ACCEPTED
        FfiGestureKeyDisposition.DUPLICATE -> GestureKeyDisposition.DUPLICATE
    }
