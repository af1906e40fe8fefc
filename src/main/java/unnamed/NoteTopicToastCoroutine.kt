package unnamed

import android.content.Context
import com.lorleto.prirelia.R

/**
 * Looks up the topic matching the note, applies it and shows a toast naming it.
 */
internal suspend fun noteTopicToast(
    viewModel: NoteRecord,
    repository: NoteDetailViewModel,
    context: Context
) {
    // A note without a parent searches the uncategorized topic id; a null result leaves the note
    // unchanged.
    val matching =
        repository.modeState.selectAndAwait(
            SearchMode.NORMAL,
            setOf(viewModel.parentIdOrNull ?: "__uncategorized_topic__")
        ) ?: return

    // The uncategorized topic clears the note's topic with an empty id and shows no toast.
    if (matching.id == "__uncategorized_topic__") {
        repository.updateNoteDetail("")
        return
    }

    repository.updateNoteDetail(matching.id)
    ToastHelper.showCustomToast(
        context,
        context.getString(R.string.toast_topic_matched_format, matching.name)
    )
}
