/*
 * Coroutine body that passes the contact editor state, contact record, audio section controller
 * and context to MarkerEditorDialog.saveContactInfo, ignoring its scope.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class SpeakerActionSheetJob(
    private val label: ContactEditorState,
    private val speakerState: ContactRecord,
    private val speakerSource: AudioSectionController,
    private val speakerItem: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MarkerEditorDialog.saveContactInfo(
            label,
            speakerState,
            speakerSource,
            speakerItem,
        )
    }
}
