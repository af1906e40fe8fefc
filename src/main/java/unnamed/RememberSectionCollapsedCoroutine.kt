/*
 * Reads a section's stored preference and writes into the collapsed state whether it is true; null
 * counts as false.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun rememberSectionCollapsed(
    collapsedState: MutableState<Boolean>,
    context: Context,
    sectionKey: String,
) {
    val flow = PreferenceKeys.observe(MediaFiles.store(context), sectionKey)
    collapsedState.value = flow.l() == true
}
