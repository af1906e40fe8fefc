/*
 * Keeps at most one begin record at a time, keyed by a numeric token, with fields for its text,
 * completion and the token that superseded it.
 */
package unnamed

private class BeginTracker {
    private var current: BeginRecord? = null
    private var lastToken: Long = 0L

    private class BeginRecord(
        val token: Long,
        val timestamp: Long,
    ) {
        var text: String? = null
        var completed: Boolean = false
        var supersededBy: Long? = null
    }

    data class Begin(
        val token: Long,
        val superseded: Long?,
    )

    /**
     * Returns null when there is no current record or its token differs from the one asked for.
     */
    private fun findBegin(token: Long): BeginRecord? {
        val candidate = current
        if (candidate != null && candidate.token == token) {
            return candidate
        }
        return null
    }
}
