/*
 * Suspends a caller until the shared recorder state shows a ring recorder for the given session
 * that has started and also has a restart pending.
 */
package com.lorleto.prirelia.common.service

import unnamed.MutexRunner
import unnamed.RecorderStatus
import unnamed.RingRecorder
import unnamed.delay

class RingRecordingWaiter(
    private val ringSession: MutexRunner,
) {
    // Polls every 20 ms until the ring recorder of this session has started.
    suspend fun awaitRingSession(): Boolean {
        while (true) {
            val recorder = RecordingService.recorderState.value
            // All four checks must hold at once; there is no timeout, so the function only ever
            // returns true.
            if (
                recorder is RingRecorder &&
                recorder.sessionKey == ringSession.key &&
                recorder.recordState.value == RecorderStatus.STARTED &&
                recorder.restartPending
            ) {
                return true
            }
            delay(20)
        }
    }
}
