/*
 * Value holder describing one process, with equality, hashing and text all built from its four
 * fields.
 */
package unnamed

class ProcessDetails(
    /**
     * Whether this is the default process of the application.
     */
    val isDefaultProcess: Boolean,
    /**
     * The process ID.
     */
    val pid: Int,
    /**
     * The process importance.
     */
    val importance: Int,
    /**
     * The name of the process.
     */
    val processName: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessDetails) return false

        // Every field must match for equality, consistent with hashCode, which mixes the same four
        // fields.
        if (processName != other.processName) return false
        if (other.pid != pid) return false
        if (other.importance != importance) return false
        return (other.isDefaultProcess == isDefaultProcess)
    }

    override fun hashCode(): Int {
        // Uses the multiply-by-31 scheme, so pid enters scaled by 961. For example, two records
        // differing only in pid 5 versus 6 hash 961 apart.
        var result = processName.hashCode()
        result = 31 * result + pid
        result = 31 * result + importance
        result = 31 * result + isDefaultProcess.hashCode()
        return result
    }

    /**
     * Lists processName first, in a different order from the constructor parameters.
     */
    override fun toString(): String =
        "ProcessDetails(" +
                "processName=$processName, pid=$pid, importance=$importance, " +
                "isDefaultProcess=$isDefaultProcess)"

}
