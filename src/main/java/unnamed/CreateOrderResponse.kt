/*
 * Order creation result; both fields default to null.
 */
package unnamed

data class CreateOrderResponse(
    val orderId: String? = null,
    val tradeInfo: String? = null
)
