/*
 * Runs syncUserTodo with a null argument and returns its result.
 */
package unnamed

public suspend fun TodoSyncManager.resumeSyncUserTodo(): Any {
    return syncUserTodo(null)
}
