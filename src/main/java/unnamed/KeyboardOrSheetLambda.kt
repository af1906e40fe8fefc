/*
 * Draws one of two composable bodies from untyped constructor arguments that are cast only when
 * invoked.
 */
package unnamed

import androidx.compose.runtime.Composable
import unnamed.AudioSectionController
import unnamed.ChatListItem
import com.lorleto.prirelia.common.ui.note.detail.audio.SectionSlideContent

// Shared composable lambda; kind selects which content is drawn
class KeyboardOrSheetLambda(private val kind: Int, private val first: Any, private val second: Any) {
    @Composable
    operator fun invoke(scope: Any) {
        // Kind 0 expects first to be a KeyboardLayoutState and second an action callback; a
        // mismatched pairing fails with ClassCastException at composition.
        if (kind == 0) {
            SwitchKeyboardRow(
                layoutState = first as KeyboardLayoutState,
                onAction = second as (Any?) -> Unit
            )
        } else {
            // Every nonzero kind takes this branch, so first must be the controller and second a
            // section item.
            val audioSectionController = first as AudioSectionController
            val itemsItem = second as ChatListItem.Section
            com.lorleto.prirelia.common.ui.settings.SlidingContent(
                isCurrent = audioSectionController.currentItem.value == itemsItem,
                lastSeekTime = audioSectionController.lastSeekTime.value,
            ) {
                SectionSlideContent(audioSectionController, itemsItem)
            }
        }
    }
}
