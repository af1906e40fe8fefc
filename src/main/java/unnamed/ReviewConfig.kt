/*
 * Mutable, copyable config of channel, version and model, defaulting to empty strings and zero.
 */
package unnamed

data class ReviewConfig(
    var channel: String = "",
    var version: Long = 0L,
    var model: String = "",
)
