/*
 * Suspending preferences edit that deletes every key whose name starts with the audio-source-guide
 * dismissal prefix and counts each deletion in the shared removedCount.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.datastore.preferences.core.MutablePreferences

class ClearAudioSourceGuideDismissalsCoroutine(
    private val removedCount: Ref.IntRef
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        // Names are mapped into a new list first, so the removals run over that list.
        val keyNames = preferences.a().keys.map { it.a }
        val keysToRemove = keyNames.filter { it.startsWith("audio_source_guide_dismissed:") }
        for (name in keysToRemove) {
            preferences.f(srp.a(name))
            removedCount.element++
        }
    }
}
