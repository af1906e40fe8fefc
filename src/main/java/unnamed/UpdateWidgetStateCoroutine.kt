package unnamed

/**
 * Returns the same instance it passed to updateState, after the update completes.
 */
suspend fun updateWidgetState(
    preferences: nrp,
    updateState: suspend (y3m) -> Unit
): y3m {
    val dataStore: y3m = preferences.c()
    updateState.invoke(dataStore)
    return dataStore
}
