package unnamed

import kotlin.jvm.internal.Ref

suspend fun NoteRepository.transcriptionCommitCheck(
    committed: Ref.BooleanRef,
    checker: NoteRepository.CheckState,
    contentType: String,
    contentSource: String,
    success: Boolean,
    audioType: String,
    noteId: String,
    checkScope: CachedTokenResolver,
    checkToken: ConfigManager,
) {

    // Nothing runs unless committed.element is true.
    if (!committed.element || !NoteRepository.isCheckActive(checkScope, checkToken)) return

    checker.onCommitted()

    if (!NoteRepository.isCheckActive(checkScope, checkToken)) return

    noteDao.saveNote(null, checker.note.copy())

    if (!NoteRepository.isCheckActive(checkScope, checkToken)) return

    val noteEvent = EventBus3.getInstance()
    noteEvent.post(SyncEvent.NoteChanged(checker.note))

    if (!NoteRepository.isCheckActive(checkScope, checkToken)) return

    _insertedFlow.emit(checker.note)

    if (!NoteRepository.isCheckActive(checkScope, checkToken)) return

    checker.todo?.let { todo ->
        _todoUpdates.emit(todo)
    }

    if (!NoteRepository.isCheckActive(checkScope, checkToken)) return

    EventUtils.instance.logEvent(
        application,
        "recording_transcript_result",
        mapOf(
            "feedback" to if (success) "success" else -20001,
            "type" to classifyAudioSource(contentType, contentSource),
        ),
    )
    // Here the failure code is the string "-20001", while the feedback field above logs the number
    // -20001.
    val result = if (success) "success" else "-20001"
    val tracker = ClickTracker.shared
    val userId = ConfigManager.getInstance(application).currentUserId()
    var clickCtx: Map<String, Any?>? = null
    // Only a click whose processing already finished is reported, and only once.
    synchronized(tracker) {
        val key = ClickTracker.keyOf(audioType, noteId)
        val entry = tracker.pending[key]
        // An entry that is still unfinished is left in pending, and no click event is logged for
        // it.
        if (entry != null && entry.isFinished) {
            val removed = tracker.pending.remove(key)
            if (removed != null) {
                clickCtx = ClickTracker.buildParams(removed, result, userId)
            }
        }
    }
    clickCtx?.let {
        EventUtils.instance.logEvent(
            application,
            "note_ai_process_click",
            it,
        )
    }
}
