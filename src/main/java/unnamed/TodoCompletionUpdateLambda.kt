package unnamed

import kotlinx.coroutines.CoroutineScope

private class TodoCompletionUpdateLambda(private val updater: TodoCompletionUpdater, private val first: TodoItem, private val second: TodoItem) {
    suspend fun update(scope: CoroutineScope) {
        // Passes both items to request2 in the same order they were given.
        updater.request2(first, second)
    }
}
