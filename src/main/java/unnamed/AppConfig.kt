/*
 * Mutable name and value pair, both defaulting to empty strings.
 */
package unnamed

data class AppConfig(
    var name: String = "",
    var value: String = ""
)
