/*
 * Reads the current source text from the controller's translate processor and runs
 * translateWithConfirm with an action that finishes the activity.
 */
package unnamed

import com.lorleto.prirelia.common.ui.note.detail.audio.NoteLongAudioComposeActivity

suspend fun finishPage(activity: NoteLongAudioComposeActivity, viewModel: AudioSectionController) {
    val text = viewModel.translateProcessor.sourceText.value
    translateWithConfirm(
        activity = activity,
        text = text,
        action = FinishActivityAction(activity)
    )
}
