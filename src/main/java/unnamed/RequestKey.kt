/*
 * Gives value equality over source, tag and kind, and hashCode combines the same three fields so
 * equal keys hash alike.
 */
package unnamed

class RequestKey(
    val source: ResponseBody2,
    val tag: String?,
    val kind: RequestKind,
) : RequestKeyBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is RequestKey -> {
                source == other.source &&
                        tag == other.tag &&
                        kind == other.kind
            }

            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null tag contributes 0, so two keys with null tags still compare and hash the same.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + kind.hashCode()
        return result
    }
}
