/*
 * Turns picked images or audio into notes and connects the host activity's shared view models to
 * background work. onCreate registers a media picker. Its image callbacks go through
 * handleSelectedImages and its audio callback goes to the importer. onCreate also starts
 * collectors for voice results and for note and memo summary requests. Selected images either open
 * a text or audio editor, or are turned into a memo inside a loading dialog, saved and shown in
 * the detail screen. onResume and onPause keep AppState's resumed flag in step, and onResume also
 * starts a sync and app initialization.
 */
package com.lorleto.prirelia.common.ui.note

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity
import com.lorleto.prirelia.common.ui.note.add.text.AddTextNoteActivity
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import helpers.AudioImporter
import helpers.LoadingDialog
import helpers.MediaPicker
import helpers.WindowUtils
import viewmodel.ImageViewModel
import viewmodel.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Memo
import model.Note
import model.VoiceResult
import utils.IntentUtils
import utils.LogUtils
import ui.AppState
import ui.BaseFragment
import ui.ImageSelector
import ui.NoteInputType

class NoteComposeFragment : BaseFragment() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * flows.
     */
    val noteViewModel: MainViewModel by activityViewModels()
    private val imageViewModel: ImageViewModel by activityViewModels()

    private val imageSelector = ImageSelector()

    /**
     * 根据输入类型执行不同的操作
     */
    private suspend fun handleSelectedImages(uris: List<Uri>) {
        if (uris.isEmpty()) {
            return
        }

        val noteInputType = imageSelector.select(uris)
        // Read after select, because the images used below come from the selector's list, not from
        // the raw uris.
        val images = imageSelector.selectedImages

        when (noteInputType) {
            // 编辑文字
            NoteInputType.Text -> {
                val intent = Intent(requireActivity(), AddTextNoteActivity::class.java)
                intent.putExtra("imageUris", images.map { it.uri.toString() }.toTypedArray())
                startActivity(intent, null)
                return
            }
            NoteInputType.Mic -> {
                val intent = Intent(requireActivity(), AddAudioNoteActivity::class.java)
                intent.putExtra("imageUris", images.map { it.uri.toString() }.toTypedArray())
                startActivity(intent, null)
                return
            }
            // 生成记录
            NoteInputType.Done -> {}
            else -> return
        }

        // If the loading block yields null, the method stops here with nothing saved or opened.
        val noteResult = LoadingDialog.runWithLoading(
            requireContext(),
            requireContext().getString(R.string.generating_memo),
        ) {
            ocrAndGenMemo(images)
        } ?: return

        // The insert comes before the refresh, expand and detail launch, which all use
        // noteResult.noteId.
        noteViewModel.insertNote(noteResult)

        IntentUtils.notifyNoteCreated(requireContext())

        imageViewModel.events.post(emptyList<Uri>(), "images")
        noteViewModel.refreshNotes()
        noteViewModel.expandNote(noteResult.noteId)
        val intent = Intent(requireActivity(), NoteDetailComposeActivity::class.java)
        intent.putExtra("id", noteResult.noteId)
        startActivity(intent, null)
    }

    private suspend fun handleVoiceResult(voiceResult: VoiceResult) {
        // Exceptions are logged and swallowed so the collector started in onCreate keeps running
        // for later results. The two summary handlers below do the same.
        try {
            noteViewModel.handleVoiceResult(voiceResult)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d("home handleVoiceResult ", e.message)
        }
    }

    private suspend fun genNoteRecordSummary(summary: Note) {
        try {
            noteViewModel.genNoteRecordSummary(summary)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d("home genNoteRecordSummary ", e.message)
        }
    }

    private suspend fun genMemoRecordSummary(summary: Memo) {
        try {
            val viewModel = noteViewModel
            // The callback passes the same memo back to the view model.
            viewModel.memoRepository.genSummary(summary) {
                viewModel.onMemoSummaryGenerated(summary)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d("home genMemoRecordSummary ", e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        println(noteViewModel.hashCode())

        // A single-image pick is wrapped in a one-element list so both image paths share
        // handleSelectedImages. Cancelling only refreshes the notes.
        MediaPicker().register(
            this,
            savedInstanceState,
            onImagesSelected = { uris ->
                launch(Dispatchers.Main) {
                    handleSelectedImages(uris)
                }
            },
            onImageSelected = { uri ->
                launch(Dispatchers.Main) {
                    handleSelectedImages(listOf(uri))
                }
            },
            onAudioSelected = { uri ->
                launch(Dispatchers.Main) {
                    AudioImporter.importAudio(noteViewModel, requireContext(), uri)
                }
            },
            onCancelled = {
                noteViewModel.refreshNotes()
            },
        )

        // Each stream gets its own coroutine, so a slow handler on one does not hold up the
        // others.
        launch(Dispatchers.IO) {
            noteViewModel.voiceResults.collect { handleVoiceResult(it) }
        }
        launch(Dispatchers.IO) {
            noteViewModel.noteSummaryRequests.collect { genNoteRecordSummary(it) }
        }
        launch(Dispatchers.IO) {
            noteViewModel.memoSummaryRequests.collect { genMemoRecordSummary(it) }
        }
    }

    override fun onPause() {
        super.onPause()

        // Paired with onResume, which sets the flag back to true.
        AppState.isResumed.value = false
    }

    override fun onResume() {
        super.onResume()

        AppState.isResumed.value = true

        val syncManager = noteViewModel.syncManager
        // Started through the sync manager's own launch rather than this fragment's, while the
        // initialization below runs on the IO dispatcher.
        syncManager.launch {
            syncManager.sync()
        }
        launch(Dispatchers.IO) {
            noteViewModel.appInitializer.initialize(noteViewModel.app)
        }
        // Failures while setting the window mode are only printed, so they do not interrupt
        // resume.
        try {
            WindowUtils.setFullScreen(requireActivity(), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Composable
    override fun ComposeContent() {
    }
}
