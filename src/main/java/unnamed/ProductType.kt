package unnamed

/**
 * A store product's kind by its numeric code; NONE when the code is missing or unknown.
 */
enum class ProductType(val value: Int) {
    NONE(0),
    CONSUMABLE(1),
    NON_CONSUMABLE(2),
    AUTO_RENEWABLE_SUBSCRIPTION(3),
    NON_RENEWING_SUBSCRIPTION(4),
}
