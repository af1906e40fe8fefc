/*
 * Sets the result state to true when the current user's guide-closed preference, read from its
 * first emission, is not true; it never sets false.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.first
import androidx.compose.runtime.MutableState

suspend fun LongAudioLoginChecker(
    context: Context,
    resultState: MutableState<Boolean>
) {
    val user = MediaUtilsKt.getPreferences(context).currentUser()
    val uid = user?.uid ?: ""
    val preference = LongAudioComposeKt.guideClosedPreference
    val closed = preference.read(context, uid).first()
    if (closed != true) {
        resultState.value = true
    }
}
