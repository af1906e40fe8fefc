/*
 * Mutable holder for an optional list of TranslateModel entries, null by default.
 */
package unnamed

data class TranslateOriginModel(
    var original: List<TranslateModel>? = null
)
