/*
 * Turns each preferences snapshot from the source flow into the list of strings stored as JSON
 * under languageKey, emitting one list per snapshot.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class LanguageListFlow(
    private val source: CollectableFlow<PreferencesHolder>,
    private val languageKey: String,
) : CollectableFlow<List<String>> {
    override suspend fun collect(collector: Emitter<List<String>>) {
        source.collect { preferences ->
            val raw = LedgerReader.read(preferences, languageKey) as String?
            val languages: List<String> = if (raw == null) {
                emptyList()
            } else {
                ApiRequests.gson.fromJson(raw, object : TypeToken<List<String>>() {})
            }
            collector.emit(languages)
        }
    }
}
