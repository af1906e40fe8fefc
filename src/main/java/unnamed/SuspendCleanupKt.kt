package unnamed

import java.util.concurrent.CancellationException

// Both steps must succeed; otherwise the source is released and the failure handler
// receives the exception, or null when a step returned false.
suspend fun runWithCleanup(
    mutexRunner: MutexRunner,
    pendingTag: RecordingSourceController.Entry,
    sourceController: RecordingSourceController,
    canStart: suspend () -> Boolean,
    block: suspend () -> Boolean,
    cancelHandler: CancelHandler,
    failureHandler: GestureFailureHandler2
) {
    // If canStart returns false, block is skipped.
    try {
        if (canStart() && block()) {
            return
        }
    } catch (e: CancellationException) {
        sourceController.clear(pendingTag)
        mutexRunner.controller.setCurrent(null)
        cancelHandler.invoke(mutexRunner.key)
        throw e
    } catch (e: Exception) {
        sourceController.clear(pendingTag)
        mutexRunner.controller.setCurrent(null)
        cancelHandler.invoke(mutexRunner.key)
        failureHandler.invoke(e)
        return
    }
    // Reached only when a step returned false.
    sourceController.clear(pendingTag)
    mutexRunner.controller.setCurrent(null)
    cancelHandler.invoke(mutexRunner.key)
    failureHandler.invoke(null)
}
