/*
 * Mutable subscription record whose secondary constructor copies the five matching fields from a
 * SubscriptionDetail, with defaults of an empty pay type and sign state 0.
 */
package unnamed

data class Subscription(
    var payType: String = "",
    var signState: Int = 0,
    var productId: String? = null,
    var signedTime: Long? = null,
    var deductTime: Long? = null,
) {
    constructor(source: SubscriptionDetail) : this(
        payType = source.payType,
        signState = source.signState,
        productId = source.productId,
        signedTime = source.signedTime,
        deductTime = source.deductTime,
    )
}
