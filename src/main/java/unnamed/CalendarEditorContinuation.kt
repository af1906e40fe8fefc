package unnamed

/**
 * Suspends while emitting false to the workflow's events flow.
 */
suspend fun CalendarEditorContinuation(owner: Workflow) {
    owner.events.emit(false)
}
