/*
 * Decides whether to show a page intro. If the intro dialog was already shown, it waits 1.5
 * seconds and sets introShown. Otherwise it sets pending unless the key's stored flag is true.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun PageContentLoader(
    introShown: MutableState<Boolean>, context: Context, key: String, pending: MutableState<Boolean>
) {
    if (introDialogShown) {
        delayFor(1500L)
        introShown.value = true
        return
    }
    val flow = PreferenceKeys.flagFlow(MediaFiles.dataStore(context), key)
    val seen = firstValue(flow)
    // A null flag counts as unseen, so pending is set.
    if (seen == true) return
    pending.value = true
}
