/*
 * Binding outcome: already bound, a rebind carrying authSN, MAC and optional owner name and
 * account key, or a failure message.
 */
package unnamed

/**
 * 定义绑定状态
 */
sealed class BindState {
    data object Bound : BindState()
    data class RebindRequired(
        val authSN: String,
        val ownerName: String?,
        val mac: String,
        val accountKey: String?
    ) : BindState()
    data class BindFailed(val message: String) : BindState()
}
