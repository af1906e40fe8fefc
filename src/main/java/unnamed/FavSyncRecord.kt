/*
 * Holds one sync record whose equality and hash cover all six fields, with batchId the only
 * nullable one.
 */
package unnamed

class FavSyncRecord(
    val uid: String,
    val mutationId: String,
    val payload: String,
    val seq: Long,
    val createTime: Long,
    val batchId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavSyncRecord) return false
        // seq is checked first, a cheap Long comparison before the string fields.
        if (seq != other.seq) return false
        if (uid != other.uid) return false
        if (mutationId != other.mutationId) return false
        if (payload != other.payload) return false
        if (createTime != other.createTime) return false
        if (batchId != other.batchId) return false
        return true
    }

    /**
     * Folds the fields with multiplier 31 over the same fields equals checks; a null batchId adds
     * 0, so equal records always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = seq.hashCode()
        result = result * 31 + uid.hashCode()
        result = result * 31 + mutationId.hashCode()
        result = result * 31 + payload.hashCode()
        result = result * 31 + createTime.hashCode()
        return result * 31 + (batchId?.hashCode() ?: 0)
    }

    /**
     * Lists seq first, unlike the constructor order.
     */
    override fun toString(): String =
        "FavSyncRecord(seq=$seq, uid=$uid, mutationId=$mutationId, payload=$payload, createTime=$createTime, batchId=$batchId)"
}
