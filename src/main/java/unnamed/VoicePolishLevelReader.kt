/*
 * Writes defaultLevel under the key editor_voice_polish_level into the data store that
 * MediaFiles.getDataStore2 returns for context.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class VoicePolishLevelReader(
    private val context: Context,
    private val defaultLevel: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)
    {
        val dataStore = MediaFiles.getDataStore2(this.context)
        PreferenceKeys.putString(dataStore, "editor_voice_polish_level", this.defaultLevel)
    }
}
