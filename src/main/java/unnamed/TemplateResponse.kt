/*
 * Holds a template's prompt, emoji and title, each optional and null by default.
 */
package unnamed

data class TemplateResponse(
    val prompt: String? = null,
    val emoji: String? = null,
    val title: String? = null
)
