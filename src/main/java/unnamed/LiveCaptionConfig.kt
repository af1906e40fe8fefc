/*
 * Immutable caption settings; the translation language may be null, and the speaker flag defaults
 * to false.
 */
package unnamed

data class LiveCaptionConfig(
    val recognitionLanguage: String = "zh-Hans",
    val translationLanguage: String? = null,
    val enableSpeaker: Boolean = false
)
