/*
 * Reports one device's auto-sync progress as an index out of a total, a percent and a name.
 */
package unnamed

data class RingAutoSyncProgress(
    val deviceId: String,
    val index: Int,
    val total: Int,
    val percent: Int,
    val name: String,
) {
    /**
     * Hashes the same five fields that the generated equals compares, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + total.hashCode()
        return 31 * result + percent.hashCode()
    }

    override fun toString(): String {
        return "RingAutoSyncProgress(deviceId=$deviceId, name=$name, index=$index, total=$total, percent=$percent)"
    }
}
