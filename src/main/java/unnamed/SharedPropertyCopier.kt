/*
 * Copies the completion flag, completion time, version and update time from this record onto each
 * record in list with the same id and uid; other fields are untouched, and an empty list changes
 * nothing.
 */
package unnamed

fun TodoRecord.copyPropertiesToMatching(list: List<TodoRecord>) {
    list.filter { it.id == this.id && it.uid == this.uid }.forEach {
        it.isCompleted = this.isCompleted
        it.completedTime = this.completedTime
        it.version = this.version
        it.updateTime = this.updateTime
    }
}
