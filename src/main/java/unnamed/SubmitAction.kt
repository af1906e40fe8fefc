/*
 * Wraps a scheduled task update; toString prints only that update.
 */
package unnamed

data class Submit(val update: ScheduledTaskUpdate) {
    override fun toString(): String {
        return "Submit(update=$update)"
    }
}
