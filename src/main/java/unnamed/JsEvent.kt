/*
 * Holds an event name and its data string; both are optional and null by default.
 */
package unnamed

data class JsEvent(
    val event: String? = null,
    val data: String? = null,
)
