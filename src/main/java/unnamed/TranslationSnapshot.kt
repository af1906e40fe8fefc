/*
 * Holds a transcript's status, language, sentence segments and translations; equality compares all
 * four.
 */
package unnamed

import java.util.LinkedHashMap

data class TranslationSnapshot(
    val status: String?,
    val language: String?,
    val sentences: List<TranscriptSegment>,
    val translations: LinkedHashMap<*, *>,
)
