package unnamed

import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity

suspend fun showSmartCardDialog(activity: NoteDetailComposeActivity) {
    // Returns without saving or submitting when the library returns no card.
    val card = launchTemplateLibrary(activity, "summary_to_library") ?: return
    NoteDetailComposeActivity.openNoteIds
    activity.viewModel.run {
        UserSessionManager.get(getApplication<android.app.Application>()).saveCustomCard(card)
    }

    // The card is saved first and only then submitted.
//w    activity.viewModel.onAskSubmitted(card) // the ask half: onAskSubmitted stands in no form
}
