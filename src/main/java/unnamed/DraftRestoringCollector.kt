/*
 * Turns each preferences snapshot into a text note draft by decoding, with Gson, the JSON string
 * stored under draftKey, then forwards it downstream. A missing or empty string yields null.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DraftRestoringCollector(
    private val collector: FlowCollector<TextNoteDraft?>,
    private val draftKey: String,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val rawDraft = value[stringPreferencesKey(draftKey)]
        collector.emit(
            if (rawDraft.isNullOrEmpty()) null
            else try {
                GsonHolder.gson.fromJson(rawDraft, TextNoteDraft::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        )
    }
}
