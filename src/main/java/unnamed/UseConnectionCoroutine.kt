/*
 * Runs block with this scope as its receiver and returns its result.
 */
package unnamed

internal suspend fun <R> ConnectionReadyScope.useConnection(block: suspend ConnectionReadyScope.() -> R): R {
    return block()
}
