package unnamed

/**
 * The journal of voice transcriptions: the entry being recorded, with the voice session it
 * belongs to. A session that ends or is discarded leaves the journal.
 */
object TranscriptionService {
    class Entry(
        var beganAt: Long? = null,
        var voiceSessionId: String? = null,
    )

    class Journal {
        var activeEntry: Entry? = null
    }

    class Recorder {
        val lock = Any()
        val journal = Journal()
    }

    val recorder = Recorder()

    fun endSession(sessionId: String) {
        synchronized(recorder.lock) {
            if (recorder.journal.activeEntry?.voiceSessionId == sessionId) {
                recorder.journal.activeEntry = null
            }
        }
    }

    fun discard(sessionId: String) = endSession(sessionId)
}
