package com.prirelia.ring.sdk

import com.prirelia.ring.internal.FfiGestureRecordingSession
import com.prirelia.ring.internal.FfiGestureRecordingSessionOptions
import com.prirelia.ring.internal.gestureRecordingDefaults

/**
 * Wraps FfiGestureRecordingSession; each member forwards to it and converts results with
 * toPublic().
 */
public class GestureRecordingSession(
    mode: GestureRecordingMode? = null,
    startKeyCode: Long? = null,
    startTimeoutMs: Double? = null,
    doubleTapDedupMs: Double? = null,
    finishTailMs: Double? = null,
    idleTimeoutMs: Double? = null,
) {
    private val `session`: FfiGestureRecordingSession

    init {
        // Options left null fall back to the library defaults.
        val defaults  = gestureRecordingDefaults()
        // Arguments are positional, so this order must match the FfiGestureRecordingSessionOptions
        // constructor.
        val options  = FfiGestureRecordingSessionOptions(
             mode?.toFfi() ?: defaults.mode, startKeyCode ?: defaults.startKeyCode, startTimeoutMs ?: defaults.startTimeoutMs, doubleTapDedupMs ?: defaults.doubleTapDedupMs, finishTailMs ?: defaults.finishTailMs, idleTimeoutMs ?: defaults.idleTimeoutMs
        )
        // Options are fixed here; changing them needs a new session.
        this.`session` = FfiGestureRecordingSession( options )
    }

    public fun `arm`() = this.`session`.`arm`()

    public fun `disarm`() = this.`session`.`disarm`()

    public val `lastAudioAt`: Double?
        get() = this.`session`.`lastAudioAt`()

    public fun `isArmed`(): Boolean =
        this.`session`.`isArmed`()

    public fun `isRecording`(): Boolean =
        this.`session`.`isRecording`()

    /**
     * Time enters only through nowMs, so use one clock across onAudio, onKey, onTouchAudioFinish
     * and poll.
     */
    public fun `onAudio`(`nowMs`: Double): GestureAudioDisposition =
        this.`session`.`onAudio`(`nowMs`).toPublic()

    public fun `onKey`(`keyCode`: Long, `nowMs`: Double): GestureKeyDisposition =
        this.`session`.`onKey`(`keyCode`, `nowMs`).toPublic()

    public fun `onTouchAudioFinish`(`nowMs`: Double): Boolean =
        this.`session`.`onTouchAudioFinish`(`nowMs`)

    public fun `poll`(`nowMs`: Double): GestureRecordingBoundary =
        this.`session`.`poll`(`nowMs`).toPublic()

    public fun `resetRecording`() = this.`session`.`resetRecording`()

}
