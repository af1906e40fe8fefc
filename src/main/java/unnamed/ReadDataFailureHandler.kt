package unnamed

/**
 * Reads the data and pairs the result with [logError]. If reading fails, the error is wrapped
 * together with a version taken from the update flow when [logError] is set, else [action].
 */
internal suspend fun readDataFailureHandler(
    delegate: DataStoreImpl2<Any>,
    action: Int,
    logError: Boolean
): Pair<Any, Boolean> {
    return try {
        delegate.readData(logError) to logError
    } catch (e: Throwable) {
        val fallback = if (logError) delegate.updateFlow().firstValue() else action
        PendingValue(fallback, e) to logError
    }
}
