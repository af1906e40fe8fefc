/*
 * Composes the add-audio-note screen as a fixed sequence of sections: a marker dialog, toolbar,
 * chat menu, position popup, mode toggles, memo editor, tag suggestion panel, tag picker sheet,
 * recording banner, footer and a language sheet. Almost all state comes from the activity's
 * recording view model, fetched again for each section, and from the activity's recording session,
 * which may be null. Most callbacks are wrapped in remember keyed on the activity or view model,
 * so they are rebuilt only when that key changes. The one flag this class shares with its sections
 * is modeState, which the toggle section flips and this function reads back.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the search state for the marker dialog, the activity that supplies the view model, session
 * and handlers, and the mode flag passed to the toggles as isRecording.
 */
class AddAudioNoteContent2(
    val searchState: SearchRequestState,
    val activity: AddAudioNoteActivity,
    val modeState: MutableState<Boolean>
) {

    /**
     * Declared as an operator so an instance is called like a composable function, and sections
     * are emitted in the order they are called here.
     */
    @Composable
    operator fun invoke() {
        HotWordsSheets.MarkerEditorDialog(this.searchState)
        val mediaSelector = this.activity.mediaSelector
        val calendarViewModel = this.activity.getRecordingViewModel()
        val capture = this.activity.recordingSession
        val sessionData = this.activity.source.key
        val addAudioNoteActivity = this.activity

        AudioNoteSections.Toolbar(
            selector = mediaSelector,
            viewModel = calendarViewModel,
            session = capture,
            sourceType = sessionData,
            onToggleHandWriting = remember(addAudioNoteActivity) { ToolbarHandWritingClick(addAudioNoteActivity, 0) },
            onToggleAttachment = remember(addAudioNoteActivity) { ToolbarAttachmentClick(addAudioNoteActivity, 0) },
            onToggleTag = remember(addAudioNoteActivity) { addAudioNoteActivity::drawAttachment }
        )
        ChatSearchKt.showChatItemMenu(this.activity.getRecordingViewModel().chatItemMenuState)
        PositionPopupKt.PositionPopup(this.activity.getRecordingViewModel().positionPopupState)
        // Reading the value during composition subscribes this function, so flipping modeState
        // recomposes the screen.
        val isRecording = this.modeState.value
        // Attachments are shown only for a positive count: a count of 0 gives false, a count of 2
        // gives true.
        val items = this.activity.getRecordingViewModel().attachmentCountState.value.count.toInt() > 0

        // The toggle lambda is remembered on modeState and inverts it, so false becomes true and
        // the next recomposition passes isRecording as true.
        AudioNoteSections.Toggles(
            isRecording = isRecording,
            showAttachments = items,
            onToggleMode = remember(this.modeState) { { this.modeState.value = !this.modeState.value } }
        )
        // Without a recording session, the editor gets a remembered empty state instead of session
        // content.
        val state = this.activity.recordingSession?.memoContent ?: remember { mutableStateOf("") }
        // The field value falls back to a remembered empty value in the same way as the memo
        // content.
        val textFieldValue = this.activity.recordingSession?.memoFieldValue
            ?: remember { mutableStateOf(TextFieldValue("", 0L, 6)) }
        val calendarObjectStatus = this.activity.getRecordingViewModel().sendingState
        val embedReference = this.activity.getRecordingViewModel().tagSuggestionState
        // Only the AppendNote source yields "append_note"; every other source yields "new_note".
        val analyticsCategory = if (this.activity.source == SourceInfo.AppendNote) "append_note" else "new_note"
        val analytics = TextEditorAnalytics(analyticsCategory, "add_note_recording", true)
        val memoViewModel = this.activity.getRecordingViewModel()

        // The editor edits the session's content, and keyword tag searches go to the view model's
        // searchTagsByKeyword through a reference remembered on that view model.
        RecordingMemoEditorKt.RecordingMemoEditor(
            content = state,
            layout = textFieldValue,
            isSending = calendarObjectStatus,
            paragraphs = embedReference,
            analytics = analytics,
            onMarkdownTagsChanged = remember(memoViewModel) { memoViewModel::searchTagsByKeyword },
            onEditNote = remember(this.activity) { AddAudioNoteActivity.EditNoteHandler(this.activity) }
        )
        // The same tagSuggestionState given to the editor as paragraphs, so the editor and the
        // suggestion panel share one state.
        val mapper = this.activity.getRecordingViewModel().tagSuggestionState
        // Remembered without a key, so one query handler is kept for as long as this call site
        // stays in composition, whatever the activity.
        val onTagsClick = remember { AddAudioNoteActivity.TagSuggestionQuery() }
        val onTagSelect = remember(this.activity) { AddAudioNoteActivity.TagSuggestionSelect(this.activity) }
        val onTagConfirm = remember(this.activity) { TagSuggestionConfirm(this.activity, 0) }
        val onTagDismiss = remember(this.activity) { TagSuggestionDismiss(this.activity, 0) }

        TagSuggestionPanel.Content(
            state = mapper,
            onSearch = onTagsClick,
            onSelect = onTagSelect,
            onConfirm = onTagConfirm,
            onDismiss = onTagDismiss
        )
        val visibilityState = this.activity.getRecordingViewModel().tagPickerVisibility
        val topicsViewModel = this.activity.getRecordingViewModel()
        val onNoteIssueClick = remember(topicsViewModel) { topicsViewModel::getAllTopics }
        // The message is looked up from the activity's string resources by id.
        val message = this.activity.getString(2132017478)
        val onTagClick = remember(this.activity) { AddAudioNoteActivity.TopicPickHandler(this.activity) }

        TagPickerSheetUi.TagPickerActionSheet(
            visibilityState = visibilityState,
            onNoteIssueClick = onNoteIssueClick,
            onTagClick = onTagClick,
            message = message
        )
        RecordingBanner.Show(this.activity.getRecordingViewModel().recordingBannerState)
        val ringBannerState = this.activity.getRecordingViewModel().ringBannerState
        // Without a session, the ring moments and attachments are new empty lists that are not
        // remembered, so each recomposition builds fresh ones.
        val ringMomentState = this.activity.recordingSession?.ringMoments ?: SnapshotStateList()
        val attachmentList = this.activity.recordingSession?.attachments ?: SnapshotStateList()
        // The footer gets the same source key as the toolbar.
        val source = this.activity.source.key
        val addAudioNoteActivity3 = this.activity
        // Each footer handler is remembered on the activity, so its instance survives
        // recompositions until the activity changes.
        val onRingBannerClick = remember(addAudioNoteActivity3) { RingBannerClick(addAudioNoteActivity3) }
        val addAudioNoteActivity4 = this.activity
        val onDeleteRingMoment = remember(addAudioNoteActivity4) { RingMomentDelete(addAudioNoteActivity4, 0) }
        val addAudioNoteActivity5 = this.activity
        val onPlayRingMomentMedia = remember(addAudioNoteActivity5) { RingMediaPlay(addAudioNoteActivity5) }
        val addAudioNoteActivity6 = this.activity
        val onStopRingMomentMedia = remember(addAudioNoteActivity6) { RingMediaStop(addAudioNoteActivity6) }

        AudioNoteSections.Footer(
            ringBannerState = ringBannerState,
            ringMomentsList = ringMomentState,
            attachmentsList = attachmentList,
            sourceType = source,
            onRingBannerClick = onRingBannerClick,
            onDeleteRingMoment = onDeleteRingMoment,
            onPlayRingMomentMedia = onPlayRingMomentMedia,
            onStopRingMomentMedia = onStopRingMomentMedia
        )
        // The language sheet is emitted last, after the footer.
        TransLanguageSheetKt.TransLanguageModalSheet(this.activity.getRecordingViewModel().transLanguageState)
    }
}
