/*
 * Calls execute on the given task from a suspending context.
 */
package unnamed

suspend fun displayOptionsCoroutine(task: DisplayOptionsTask) {
    task.execute()
}
