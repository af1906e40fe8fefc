/*
 * Sets the state to true only when the first stored flag value for this text is true; false or
 * null give false.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.first

private suspend fun LongTextMarkerCoroutine3(state: MutableState<Boolean>, context: Context, text: String) {
    state.value = HotWordsSheets.photoTipDismissedKey.observe(context, text).first() == true
}
