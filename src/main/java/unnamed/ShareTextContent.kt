/*
 * A suspending action that creates a "text" share note under the current audio. It uses the audio
 * title as parent directory, or an empty string when that is null. It takes the creation and
 * update times from the recording's dates.
 */
package unnamed

import android.content.Context

class ShareTextContent(
    private val viewModel: AudioSectionController,
    private val context: Context,
    private val audioName: String,
    private val noteTitle: String
) {
    suspend operator fun invoke() {
        ShareActionSheetState.createNote(
            parser = viewModel.markerParser,
            context = context,
            parentDir = viewModel.audioTitle ?: "",
            parentId = viewModel.audioId,
            linkType = "text",
            title = audioName,
            content = noteTitle,
            recordId = null,
            noteCreateTime = viewModel.recordedDate,
            noteUpdateTime = viewModel.modifiedDate
        )
    }
}
