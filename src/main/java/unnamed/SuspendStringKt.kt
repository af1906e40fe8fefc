/*
 * Runs a suspend block that returns a string and turns blank results or failures into null.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun awaitNonBlankCatching(
    tag: String,
    block: suspend () -> String,
    onFailure: FailureHandler,
): String? {
    return try {
        // A result of only whitespace trims to empty and becomes null; for example "  " gives
        // null.
        block().trim().ifEmpty { null }
    } catch (cancellationException: CancellationException) {
        // Cancellation is rethrown so the calling coroutine still stops.
        throw cancellationException
    } catch (throwable: Throwable) {
        // Any other failure goes to onFailure together with the tag.
        onFailure.invoke(tag, throwable)
        null
    }
}
