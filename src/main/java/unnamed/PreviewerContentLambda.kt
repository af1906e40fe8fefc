/*
 * Holds every argument a previewer page needs and, when invoked with an item scope, renders that
 * page inside sliding content, passing all stored values to PreviewerPageContent unchanged.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * selected is the marker this page represents, and extras maps markers to popups.
 */
class PreviewerContentLambda(
    private val animationDuration: Long,
    private val selected: AudioMarker?,
    private val coroutineScope: CoroutineScope,
    private val onSelect: (AudioMarker?) -> Unit,
    private val onDismiss: (AudioMarker?, ReferenceTimestampPopup?) -> Unit,
    private val contentLambda: (Modifier, AudioMarker?, ItemScope) -> Unit,
    private val options: SearchRequestState,
    private val settings: AttachmentState,
    private val listState: MarkerListState,
    private val state: TranscriptBuffer,
    private val context: Context,
    private val extras: Map<AudioMarker?, ReferenceTimestampPopup?>,
) {
    @Composable
    operator fun invoke(scope: ItemScope) {
        // currentItem is true only when this instance's marker equals the buffer's selected item,
        // which is also the target; the modifier is the item scope's modifier applied to a plain
        // Modifier.
        SlidingContent(
            currentItem = selected == state.selectedItem.value,
            targetItem = state.selectedItem.value,
            modifier = scope.itemModifier(Modifier),
            content = {
                PreviewerPageContent(
                    animationDuration = animationDuration,
                    selected = selected,
                    coroutineScope = coroutineScope,
                    onSelect = onSelect,
                    onDismiss = onDismiss,
                    contentLambda = contentLambda,
                    options = options,
                    settings = settings,
                    listState = listState,
                    state = state,
                    context = context,
                    extras = extras
                )
            },
        )
    }

}
