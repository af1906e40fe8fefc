/*
 * Immutable record of a source, an entry point and an appearance-tracking flag.
 */
package unnamed

data class TextEditorAnalytics(
    val source: String,
    val entryPoint: String,
    val trackAppearanceActions: Boolean
)
