/*
 * A value type whose languageKey defaults to an empty string and recentLanguages to an empty list.
 */
package unnamed

data class TransLanguageRequest(
    val id: Long,
    val selectedCode: String,
    val canShowSetDefault: Boolean,
    val refreshDefault: Boolean,
    val analytics: TransLanguageAnalytics?,
    val languageKey: String = "",
    val recentLanguages: List<String> = emptyList(),
)
