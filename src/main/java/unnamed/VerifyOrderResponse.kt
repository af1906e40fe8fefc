/*
 * Holds an order verification reply; status and token default to zero.
 */
package unnamed

data class VerifyOrderResponse(
    var status: Int = 0,
    var token: Long = 0L,
    var productIds: List<String>? = null
)
