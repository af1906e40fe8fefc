/*
 * Suspends until the given card command handle completes and returns its result.
 */
package unnamed

internal suspend fun awaitCardCommand(handle: CardCommandHandle<Any>): Any = handle.await()
