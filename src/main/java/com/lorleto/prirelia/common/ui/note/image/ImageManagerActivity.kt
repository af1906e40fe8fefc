package com.lorleto.prirelia.common.ui.note.image

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.lorleto.prirelia.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseActivity
import unnamed.AppTheme
import unnamed.ImageManagerScreen
import unnamed.ImageManagerViewModel
import unnamed.MediaSelector
import unnamed.NoteEditorState
import unnamed.NoteItem
import unnamed.ToastUtils
//wimport unnamed.defaultLanguage
//wimport unnamed.handleAudioForImport

class ImageManagerActivity : BaseActivity() {

    val viewModel: ImageManagerViewModel by viewModels()
    lateinit var imagePicker: MediaSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity itself is the coroutine scope for the launches below.
        imagePicker = MediaSelector()
        imagePicker.configure(
            activity = this,
            savedInstanceState = savedInstanceState,
            onPickResult = { uris: List<Uri> -> launch { addImages(uris) } },
            onCaptureUri = { uri: Uri -> launch { addImage(uri) } },
            onPickUri = { uri: Uri -> launch { importMedia(uri) } },
            onCameraResult = { uri: Uri -> launch { addCanvasImage(uri) } },
        )

        val noteId = intent.getStringExtra("noteId")
        val excludedMemoId = intent.getStringExtra("excludeMemoId")
        // A missing extra falls back to "new_note".
        val imageSource = intent.getStringExtra("recordingImageSource") ?: "new_note"
        val fromNoteDetail = intent.getBooleanExtra("fromNoteDetail", false)

        // Both ids are set before the first fetch starts so that it reads them.
        viewModel.noteId = noteId
        viewModel.excludedMemoId = excludedMemoId
        launch(Dispatchers.IO) {
            viewModel.fetchContent()
        }
        setContent {
            AppTheme {
                ImageManagerScreen(
                    noteId = noteId,
                    fromNoteDetail = fromNoteDetail,
                    imageSource = imageSource,
                    onDeleteImages = { items: List<NoteItem>, state: NoteEditorState<NoteItem> ->
                        launch { deleteImages(items, state) }
                    },
                    onRenameImage = { imageId: String, newFileName: String ->
                        launch { renameImage(imageId, newFileName) }
                    }
                )
            }
        }
    }

    /**
     * Saves a single image and reloads the content.
     */
    private suspend fun addImage(uri: Uri) {
        addImages(listOf(uri))
    }

    private suspend fun addImages(uris: List<Uri>) {
        // Plain picks and captures are saved with an empty source, unlike "canvas".
        viewModel.saveNoteContent(uris, "")
        viewModel.fetchContent()
    }

    /**
     * Saves an image with the "canvas" source and reloads the content.
     */
    private suspend fun addCanvasImage(uri: Uri) {
        viewModel.saveNoteContent(listOf(uri), "canvas")
        viewModel.fetchContent()
    }

    private suspend fun importMedia(uri: Uri) {
        if (MediaSelector.isAudioUri(this, uri)) {
            // If the audio can't be prepared, this returns early and the content is not reloaded.
//w            val file = handleAudioForImport(this, uri) ?: return
//w            val path = file.path
//w            val language = defaultLanguage.value
//w            // Nothing is stored while no note is set.
//w            if (!viewModel.noteId.isNullOrEmpty()) {
//w                viewModel.repository.insertImage(viewModel.noteId!!, path = path, language = language)
//w            }
        } else if (MediaSelector.isVideoUri(this, uri)) {
            // With no note set, a video is skipped but the content is still reloaded.
            if (!viewModel.noteId.isNullOrEmpty()) {
                viewModel.repository.attachVideo(viewModel.noteId!!, uri)
            }
        } else {
            // Types other than audio and video only show a toast, with no reload.
            ToastUtils.showToastResource(this, R.string.unhandled_type)
            return
        }
        viewModel.fetchContent()
    }

    /**
     * Deletes the given items, reloads the content and drops them from the screen state.
     */
    private suspend fun deleteImages(items: List<NoteItem>, state: NoteEditorState<NoteItem>) {
        viewModel.syncImageChanges(items)
        viewModel.fetchContent()

        // The screen state is changed on the main dispatcher, and only after the delete and reload
        // have finished.
        withContext(Dispatchers.Main.immediate) {
            removeDeletedItems(state = state, images = items)
        }
    }

    private fun removeDeletedItems(state: NoteEditorState<NoteItem>, images: List<NoteItem>) {
        // Matching uses NoteItem equality, and the set drops duplicates in the list to be removed.
        state.items.removeAll(images.toSet())
        // Once the last item is gone, the whole editor state is reset, not just left with an empty
        // list.
        if (state.items.isEmpty()) {
            state.reset()
        }
    }

    private suspend fun renameImage(imageId: String, newFileName: String) {
        viewModel.repository.renameImage(imageId = imageId, newFileName = newFileName)
        viewModel.fetchContent()
    }

}
