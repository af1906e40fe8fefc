/*
 * On each tap, launches a coroutine in the given scope that waits on the translation state for a
 * language and, if one arrives, writes its value to the app datastore under a key built from
 * keySuffix.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TranslateLanguagePointerHandler(
    private val scope: CoroutineScope,
    private val translation: TranslationRequestState,
    private val context: Context,
    private val keySuffix: String,

) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            val translationLoader = TranslateLanguageSaver(translation, context, keySuffix)
            scope.launch { translationLoader.run() }
        })
    }

    class TranslateLanguageSaver(
        private val translation: TranslationRequestState,
        private val context: Context,
        private val keySuffix: String,
    ) {
        suspend fun run() {
            val language = translation.awaitLanguage()
            // A null language leaves the stored preference unchanged.
            if (language != null) {
                // Example: keySuffix NOTE gives the key TRANSLATE_LANGUAGE_NOTE.
                val key = "TRANSLATE_LANGUAGE_".plus(keySuffix)

                val dataStore = MediaFiles.getDataStore2(context)

                PreferenceKeys.putPreference(dataStore, key, language.value)
            }
        }
    }
}
