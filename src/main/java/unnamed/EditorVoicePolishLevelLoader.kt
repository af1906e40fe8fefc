/*
 * Reads the stored voice polish level once into Compose state; any value other than "basic" or
 * "deep", including none, becomes "deep".
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.first

private suspend fun loadEditorVoicePolishLevel(
    levelState: androidx.compose.runtime.MutableState<String>,
    appContext: Context
) {
    val levelFlow = DataStoreKeys.stringFlow(appContext.getDataStore2, "editor_voice_polish_level")
    val stored = levelFlow.first()
    levelState.value = if (stored == "basic" || stored == "deep") stored else "deep"
}
