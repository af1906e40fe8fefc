package unnamed

fun TaskItem.copyPropertiesToMatching(list: ArrayList<TaskItem>) {
    // Copies onto every entry with the same id and uid, including this item itself.
    list.filter { it.id == this.id && it.uid == this.uid }.forEach {
        it.completed = this.completed
        it.completedTime = this.completedTime
        it.version = this.version
        it.updateTime = this.updateTime
    }
}
