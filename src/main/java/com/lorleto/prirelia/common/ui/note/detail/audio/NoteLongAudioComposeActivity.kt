package com.lorleto.prirelia.common.ui.note.detail.audio

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import unnamed.BaseComposeActivity

/**
 * The long audio page: one recording of a note (the memo "memoId" of the note "noteId"), its
 * sections, its summary and its player. Written from its openers: the note detail's openLongAudio
 * ("noteId", "memoId", "prefer_summary_tab") and NoteDetailActivity's long press on a memo's play
 * button ("noteId", "memoId", "editable"); the first commit's lines that name it read its view
 * model's controller (AudioComposeStopAction) and finish it (FinishActivityAction).
 */
class NoteLongAudioComposeActivity : BaseComposeActivity() {
    val viewModel: NoteLongAudioComposeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val noteId = intent.getStringExtra("noteId")
        if (noteId.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.noteId = noteId
        viewModel.memoId = intent.getStringExtra("memoId")
        viewModel.preferSummaryTab = intent.getBooleanExtra("prefer_summary_tab", false)
        setComposeContent {
            Box(modifier = Modifier.fillMaxSize())
        }
    }
}

/** The page's state across configuration changes: what it was opened on. */
class NoteLongAudioComposeViewModel : ViewModel() {
    var noteId: String = ""
    var memoId: String? = null
    var preferSummaryTab: Boolean = false
}
