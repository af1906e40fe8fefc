/*
 * Reporter list compared by content, whose init passes any key that occurs more than once to
 * Checks.fail, along with every entry sharing that key.
 */
package unnamed

class UniqueKeyList(vararg items: ProgressReporter) {
    val items: List<ProgressReporter> = items.toList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniqueKeyList) return false

        return items == other.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    init {
        var anyActive = false
        for (element in items) {
            val name = element.key()
            // Each element's key is counted across the whole list, so the work grows quadratically
            // with list length.
            if (items.count { it.key() == name } != 1) {
                Checks.fail(
                    "'$name' must be unique. " +
                            "Actual [${items.filter { it.key() == name }}]"
                )
            }
            anyActive = anyActive || element.isActive()
        }
    }
}
