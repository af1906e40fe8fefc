package unnamed

class CachedTokenResolver(
    val key: String,
    val value: String,
    val expiresAt: Long,
    val timestampProvider: q2d,
) {
    fun resolve(accountId: String?, token: String): String {
        // All five checks must hold; a null accountId, a different token or a changed timestamp
        // throws.
        if (
            !njv.F(key) &&
            !njv.F(value) &&
            accountId?.let { njv.i0(it).toString() } == key &&
            token == value &&
            (timestampProvider.invoke() as Number).toLong() == expiresAt
        ) {
            return value
        }
        throw AccountSessionChangedException()
    }
}
