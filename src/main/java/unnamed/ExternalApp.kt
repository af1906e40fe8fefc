/*
 * Immutable value type carrying a single link string for an external app.
 */
package unnamed

internal data class ExternalApp(
        val link: String,
)
