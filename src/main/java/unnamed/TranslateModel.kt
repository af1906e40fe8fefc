/*
 * Mutable data holder for an optional id and text, both null by default.
 */
package unnamed

data class TranslateModel(
    var id: String? = null,
    var text: String? = null,
)
