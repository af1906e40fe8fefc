/*
 * Returns value only when key and value are non-blank, the trimmed accountId equals key, token
 * equals value and the provider's time equals expiresAt; otherwise it throws
 * AccountSessionChangedException.
 */
package unnamed

class CachedTokenResolver(
    val key: String,
    val value: String,
    val expiresAt: Long,
    val timestampProvider: () -> Any?,
) {
    fun resolve(accountId: String?, token: String): String {
        // A null accountId never matches, and the provider must return a Number or the cast
        // throws.
        if (
            !key.isBlank() &&
            !value.isBlank() &&
            accountId?.let { it.trim() } == key &&
            token == value &&
            (timestampProvider.invoke() as Number).toLong() == expiresAt
        ) {
            return value
        }
        throw AccountSessionChangedException()
    }
}
