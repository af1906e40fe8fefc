package unnamed

/**
 * Collects the tasks inside [scope], then runs each of them in order. Every failure is
 * collected: the first one is thrown after all tasks ran, with the later ones added as
 * suppressed exceptions.
 */
suspend fun List<InvokeSystemAction>.invokeAll(scope: ScopeRunner) {
    val execQueue = mutableListOf<InvokeSystemAction>()
    // Tasks are only collected inside scope.execute; they run afterwards, outside it.
    scope.execute {
        execQueue.addAll(this@invokeAll)
    }
    var ex: Throwable? = null
    for (task in execQueue) {
        try {
            task()
        } catch (t: Throwable) {
            if (ex == null) {
                ex = t
            } else {
                // Later failures attach to the first, so none are lost.
                ex.addSuppressed(t)
            }
        }
    }

    if (ex != null) {
        throw ex
    }

}
