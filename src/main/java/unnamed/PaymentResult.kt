package unnamed

/** What WeChat's pay callback reported for a payment (WxUtils maps it by this order). */
enum class PaymentResult {
    SUCCESS,
    CANCELLED,
    ERROR,
}
