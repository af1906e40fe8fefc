package com.lorleto.prirelia.common.ui.note.detail.audio

import android.app.AlertDialog
import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import kotlinx.coroutines.launch
import unnamed.ActionLauncher
import unnamed.AppComponent
import unnamed.AudioPlayerState
import unnamed.AudioSectionController
import unnamed.BaseApplication
import unnamed.BaseComposeActivity
import unnamed.LongAudioContent
import unnamed.LongAudioMemoViewModel
import unnamed.NoteLongAudioViewModel

/**
 * The long audio page: one recording of a note (the memo "memoId" of the note "noteId"), its
 * sections, its summary and its player. Written from its openers: the note detail's openLongAudio
 * ("noteId", "memoId", "prefer_summary_tab") and NoteDetailActivity's long press on a memo's play
 * button ("noteId", "memoId", "editable"); the first commit's lines that name it read its view
 * model's controller (AudioComposeStopAction) and finish it (FinishActivityAction). The controller
 * is the first commit's LongAudioMemoViewModel (a memo) or NoteLongAudioViewModel (the note's own
 * recording), its content LongAudioContent.
 */
class NoteLongAudioComposeActivity : BaseComposeActivity() {
    val viewModel: NoteLongAudioComposeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val noteId = intent.getStringExtra("noteId")
        val memoId = intent.getStringExtra("memoId")
        if (noteId.isNullOrEmpty()) {
            finish()
            return
        }
        val preferSummaryTab = intent.getBooleanExtra("prefer_summary_tab", false)
        // A memo's recording through LongAudioMemoViewModel; without a memo id, the note's own
        // recording through NoteLongAudioViewModel.
        val repository = (application as BaseApplication).noteRepository
        val contacts = ((application as BaseApplication).generatedComponent() as AppComponent).importProvider.get()
        val controller = viewModel.controller ?: (
            if (memoId.isNullOrEmpty()) NoteLongAudioViewModel(application, noteId, repository, contacts, AudioPlayerState())
            else LongAudioMemoViewModel(application, noteId, memoId, repository, contacts, AudioPlayerState())
        ).also { viewModel.controller = it }

        lifecycleScope.launch {
            // The content is drawn once the memo is loaded: its tabs follow whether it has a summary.
            controller.loadContent()
            val context = this@NoteLongAudioComposeActivity
            val path = when (controller) {
                is LongAudioMemoViewModel -> controller.memoState.value?.let { it.getLocalFilePath(context).orEmpty() }
                else -> controller.audioRecord.value?.audioList?.firstOrNull()?.let { it.getLocalFilePath(context).orEmpty() }
            } ?: run {
                finish()
                return@launch
            }
            controller.player.setSource(path)
            setComposeContent {
                LongAudioContent(
                    controller = controller,
                    openSummary = preferSummaryTab,
                    onEditTitle = { editTitle(controller) },
                    onShareAudio = {},
                    onDownload = {},
                    onMoveToFolder = {},
                    onDeleteNote = {},
                    onPromptClick = {},
                    summaryHeader = {},
                    // A tap on the summary opens it for editing (the first commit's ActionLauncher
                    // of the page's context and controller).
                    onTextClick = { ActionLauncher(1, context, controller).invoke() },
                    onSearchChat = {},
                    onBack = { finish() },
                )
            }
        }
    }

    /** The menu's rename: the recording's title in a dialog, saved through the controller. */
    private fun editTitle(controller: AudioSectionController) {
        val input = EditText(this).apply { setText(controller.titleInput.value) }
        AlertDialog.Builder(this)
            .setTitle(R.string.long_audio_menu_rename)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> lifecycleScope.launch { controller.saveTitle(input.text.toString()) } }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Playback does not outlive the page. */
    override fun onDestroy() {
        super.onDestroy()
        if (AudioPlayer.getInstance().isPlaying()) AudioPlayer.getInstance().pause()
    }
}

/** The page's state across configuration changes: the controller of the memo it shows. */
class NoteLongAudioComposeViewModel : ViewModel() {
    @JvmField
    var controller: AudioSectionController? = null
}
