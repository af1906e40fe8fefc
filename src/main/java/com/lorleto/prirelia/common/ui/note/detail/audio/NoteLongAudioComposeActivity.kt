package com.lorleto.prirelia.common.ui.note.detail.audio

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer
import kotlinx.coroutines.launch
import unnamed.AudioPlayerState
import unnamed.AudioSectionController
import unnamed.BaseApplication
import unnamed.BaseComposeActivity
import unnamed.LongAudioContent
import unnamed.LongAudioMemoViewModel

/**
 * The long audio page: one recording of a note (the memo "memoId" of the note "noteId"), its
 * sections, its summary and its player. Written from its openers: the note detail's openLongAudio
 * ("noteId", "memoId", "prefer_summary_tab") and NoteDetailActivity's long press on a memo's play
 * button ("noteId", "memoId", "editable"); the first commit's lines that name it read its view
 * model's controller (AudioComposeStopAction) and finish it (FinishActivityAction). The memo's
 * controller is the first commit's LongAudioMemoViewModel, its content LongAudioContent.
 */
class NoteLongAudioComposeActivity : BaseComposeActivity() {
    val viewModel: NoteLongAudioComposeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val noteId = intent.getStringExtra("noteId")
        // A note's own recording without a memo id (NoteLongAudioViewModel) waits: see README.
        val memoId = intent.getStringExtra("memoId")
        if (noteId.isNullOrEmpty() || memoId.isNullOrEmpty()) {
            finish()
            return
        }
        val preferSummaryTab = intent.getBooleanExtra("prefer_summary_tab", false)
        val controller = viewModel.controller as? LongAudioMemoViewModel
            ?: LongAudioMemoViewModel(application, noteId, memoId, (application as BaseApplication).noteRepository, AudioPlayerState())
                .also { viewModel.controller = it }

        lifecycleScope.launch {
            // The content is drawn once the memo is loaded: its tabs follow whether it has a summary.
            controller.loadContent()
            val memo = controller.memoState.value ?: run {
                finish()
                return@launch
            }
            controller.player.setSource(memo.getLocalFilePath(this@NoteLongAudioComposeActivity).orEmpty())
            setComposeContent {
                LongAudioContent(
                    controller = controller,
                    openSummary = preferSummaryTab,
                    onEditTitle = {},
                    onShareAudio = {},
                    onDownload = {},
                    onMoveToFolder = {},
                    onDeleteNote = {},
                    onPromptClick = {},
                    summaryHeader = {},
                    onTextClick = {},
                    onSearchChat = {},
                    onBack = { finish() },
                )
            }
        }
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
