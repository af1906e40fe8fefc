/*
 * Mutable holder for recognised sentences and text, both nullable and null by default.
 */
package unnamed

data class VoiceTransResult(
    var sentences: List<Sentence>? = null,
    var text: String? = null
)
