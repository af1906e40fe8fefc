/*
 * Wraps a native recording session. finish runs the native finish on the IO dispatcher and returns
 * its string; abort and droppedFrames call straight through.
 */
package com.prirelia.ring.sdk

import com.prirelia.ring.internal.FfiException
import com.prirelia.ring.internal.FfiRecordingSession

class RecordingSession(internal val session: FfiRecordingSession) {
    suspend fun finish(): String = finishRecordingOffMain {
        session.finish()
    }

    @Throws(FfiException::class)
    suspend fun abort() {
        session.abort()
    }

    fun droppedFrames(): ULong = session.droppedFrames()
}
