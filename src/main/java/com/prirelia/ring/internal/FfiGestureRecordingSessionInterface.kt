/*
 * A gesture recording session the caller drives: arm or disarm it, feed it key and audio events
 * with their timestamps, and poll it with the current time for an FfiGestureRecordingBoundary.
 */
package com.prirelia.ring.internal

interface FfiGestureRecordingSessionInterface {
    fun isArmed(): Boolean

    fun isRecording(): Boolean

    fun poll(timestamp: Double): FfiGestureRecordingBoundary?

    fun arm()

    fun disarm()

    fun resetRecording()

    fun onKey(keycode: Long, timestamp: Double): FfiGestureKeyDisposition?

    fun onAudio(timestamp: Double): FfiGestureAudioDisposition?

    fun lastAudioAt(): Double?

    fun onTouchAudioFinish(timestamp: Double): Boolean

    companion object
}
