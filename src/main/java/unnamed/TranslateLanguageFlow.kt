/*
 * Maps each string from the source to the Language entry whose value matches it exactly, emitting
 * one Language per upstream value.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TranslateLanguageFlow(
    private val source: MappedStringFlow,
    private val context: Context
) : Flow<Language> {
    override suspend fun collect(collector: FlowCollector<Language>) {
        source.collect(object : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                var language: Language? = null
                if (value != null) {
                    // The scan keeps the first match in declaration order; a null value skips it.
                    for (candidate in Language.entries) {
                        if (candidate.value == value) {
                            language = candidate
                            break
                        }
                    }
                }
                // Null or unmatched values fall back to the current translate language for the
                // context, so every upstream value still yields a Language.
                collector.emit(
                    language ?: getCurrentTranslateLanguage(context)
                )
            }
        })
    }
}
