package unnamed

/**
 * Emits the current time on [NoteCreateCounter.createNoteFlow] once a note has been added.
 */
internal class AddNoteFlowEmitter
    constructor() {
        suspend fun emit() {
            // The value is the wall-clock time in milliseconds at the moment emit runs.
            NoteCreateCounter.createNoteFlow.emit(System.currentTimeMillis())
        }
    }
