/*
 * Hosts the note detail page for a pending chat session by building or reusing a
 * NoteDetailViewModel cached on MainRootViewModel under the root entry id, then rendering
 * NoteDetailContent. A launched effect takes the one-time request token, loads the note on the IO
 * dispatcher, opens the latest or a chosen chat session and marks the session ready, while two
 * collectors reload the note on summary and confirmation events. Disposable effects attach an
 * events observer and reset the chat selection when this session leaves.
 * startAudioNoteOrAskPermission opens the recorder and then starts the audio activity, shows a
 * settings dialog or shows a toast.
 */
@file:JvmName("NoteDetailRootPageKt")

package unnamed

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.lorleto.prirelia.common.ui.ask.LocalAskCardShape
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lorleto.prirelia.R

@Composable
fun NoteDetailRootPage(
    root: ChatScreenState.PendingSession,
    viewModel: MainRootViewModel,
    mediaSelector: MediaSelector,
    onClose: () -> Unit,
) {

    // The composition's context must be an ActivityEvent; any other context fails this cast.
    val activity = LocalContext.current as ActivityEvent

    // Reuses the cached detail view model while it still belongs to the same root entry
    val noteDetailViewModel = remember(root.id) {
        val factory = activity.defaultViewModelProviderFactory
        val extras = activity.defaultViewModelCreationExtras
        val current = viewModel.noteState
        (if (current != null && viewModel.noteId == root.id) {
            current
        } else {
            viewModel.clearNoteState()
            // A separate ViewModelStore, kept on viewModel.noteJob, holds the new view model
            // instead of the activity's own store.
            val viewModelStore = ViewModelStore()
            val viewModelProvider = ViewModelProvider(
                viewModelStore,
                factory,
                extras
            )
            val viewModel2 = viewModelProvider.get(
                "main_root_fav_note", NoteDetailViewModel::class.java
            )
            viewModel2.noteId = root.noteId

            viewModel2.initializing.value = false
            // Only a freshly built view model creates a request token, which the launched effect
            // below consumes to schedule the note load.
            viewModel.noteToken = viewModel2.askViewModel.beginRequest()
            viewModel.noteJob = viewModelStore
            viewModel.noteId = root.id

            viewModel.noteState = viewModel2
            viewModel.noteSessionState = viewModel2
            viewModel2
        }).apply {
            // Applied on both the cached and the new path, each time the block runs for a new root
            // id.
            this.mediaSelector = mediaSelector
        }
    }

    val noteDetailViewModel2 = noteDetailViewModel

    val askViewModel = noteDetailViewModel2.askViewModel

    val context = activity.applicationContext

    ObserveLifecycle(
        root = root, viewModel = viewModel
    )

    // Keyed on the view model, so these jobs restart only when a different view model is
    // remembered.
    LaunchedEffect(noteDetailViewModel2) {

        logEventSimple(
            context = activity, eventName = "note_detail_view"
        )

        val viewModel2 = viewModel

        // The pending request token is consumed only once, by the entry it was created for
        if (viewModel.noteId == root.id) {
            val noteToken = viewModel2.noteToken
            // Clearing the token before launching keeps a re-run of this effect for the same entry
            // from loading twice.
            viewModel2.noteToken = null
            val noteToken2 = noteToken
            if (noteToken2 != null) {
                val i = noteToken2.toInt()
                // Launched in the detail view model's scope rather than the effect's, so the load
                // is not cancelled when this composition leaves.
                noteDetailViewModel2.viewModelScope.launch {
                    try {

                        withContext(Dispatchers.IO) {
                            noteDetailViewModel2.requestNoteById()
                        }

                        // Sessions load only when the note request produced a note state.
                        if (noteDetailViewModel2.noteState.value != null) {
                            // Without a chosen chat the note's latest session opens; otherwise the
                            // given chatId is force-reloaded and a Failed result shows a general
                            // error toast.
                            if (!root.chatSelected) {
                                askViewModel.loadLatestSession(noteDetailViewModel2.noteId)
                            } else {
                                val chatId = root.chatId
                                if (chatId != null) {
                                    if (askViewModel.loadSession(chatId, forceReload = true) == SessionLoadResult.Failed) {
                                        ToastUtils.showToastResource(context, R.string.toast_error_message_general)
                                    }
                                }
                            }

                        }


                        // Rechecked after the suspending calls, since the cached entry may belong
                        // to another root id by now.
                        if (viewModel.noteId == root.id) {
                            viewModel.noteSessionReady = true
                        }
                    } finally {
                        // Runs even when loading throws or is cancelled, so typing state is always
                        // reset with the token's value.
                        askViewModel.resetTypingState(i)
                    }
                }
            }
        }

        launch {
            // Each summary event reloads the note and stamps summaryRefreshTime with the current
            // wall-clock milliseconds.
            noteDetailViewModel2.summaryFlow.collect {
                noteDetailViewModel2.requestNoteById()
                askViewModel.summaryRefreshTime.value = System.currentTimeMillis()
            }
        }

        launch {
            // Only batches naming this note reload it; for example, a batch with ids 3 and 7
            // reloads only when noteId is 3 or 7.
            noteDetailViewModel2.confirmationFlow.collect { notes ->
                if (notes.any { it.noteId == noteDetailViewModel2.noteId }) {
                    noteDetailViewModel2.requestNoteById()
                }
            }
        }
    }

    DisposableEffect(noteDetailViewModel2) {
        val observer = TodoAskInvoker(
            askViewModel = askViewModel,
            context = activity,
            noteDetailViewModel = noteDetailViewModel2
        )

        // observeForever ignores lifecycle, so the removeObserver in onDispose is what stops this
        // observer.
        askViewModel.events.observeForever(observer)

        onDispose {
            askViewModel.events.removeObserver(observer)
        }
    }

    DisposableEffect(activity, noteDetailViewModel2) {
        onDispose {
            val pendingState = viewModel.getRoot() as? ChatScreenState.PendingSession
            // The selection resets when the root moved to another entry or the activity is
            // finishing, and is kept while this same session stays on the root.
            if (pendingState == null || pendingState.id != root.id || activity.isFinishing) {
                askViewModel.onSelectedChatChanged(askViewModel.currentChatId.value as String?)
            }
        }
    }

    // Created once per composition and passed down through LocalAskCardShape.
    var map: Map<String, Any> = remember {
        LinkedHashMap()
    }

    CompositionLocalProvider(
        LocalAskCardShape provides map
    ) {
        NoteDetailContent(noteDetailViewModel, activity, viewModel, onClose)
    }
}

/**
 * Opens the recorder, then suspends for the first value of the selector's event flow: true starts
 * AddAudioNoteActivity with the note id, false without a rationale shows a settings dialog, and
 * false with a rationale shows a toast.
 */
suspend fun startAudioNoteOrAskPermission(
    viewModel: NoteDetailViewModel, activity: ActivityEvent
) {

    val mediaSelector = viewModel.mediaSelector
    mediaSelector.openAudioRecorder(activity)

    val gotten =
        mediaSelector.eventFlow.first()
    if (gotten) {

        val intent = Intent(activity, AddAudioNoteActivity::class.java)
        intent.putExtra("noteId", viewModel.noteId)
        intent.putExtra("fromNoteDetail", true)
        activity.startActivity(intent)
    } else if (!activity.shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")) {

        // Reached when permission was not granted and the system offers no rationale, so the
        // dialog points the user to settings.
        DialogUtils.showConfirmDialogWithDefaults(
            activity,
            activity.getString(R.string.media_selector_util_record_audio_permission_deny_title),
            activity.getString(R.string.media_selector_util_record_audio_permission_rationale),
            activity.getString(R.string.ask_button_text_settings),
            activity.getString(R.string.general_dialog_action_cancel),
            OpenSettingsAction(activity, 1)
        )
    } else {

        var string = activity.getString(R.string.media_selector_util_record_audio_permission_rationale)
        ToastUtils.showCustomToast(activity, string)

    }
}
