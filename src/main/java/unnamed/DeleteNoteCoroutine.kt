/*
 * Shows the intro dialog once per user, and only while the list state is onboarding, then records
 * it as shown.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun DeleteNoteCoroutine(state: MutableState<ListItem?>, context: Context, slot: ComposableSlot): Unit {
    if (state.value !is ListItem.Onboarding) return
    val source = getPreferences(context).userFlow
    val profile = firstValue(source) as UserProfile2?
    val uid = profile?.uid ?: ""
    val shown = firstValue(introDialogKey.shownFlow(context, uid)) as Boolean?
    if (shown == true) return
    slot.show()
    introDialogKey.setShown(context, uid, true)
}
