package com.lorleto.prirelia.common.ui.note.detail.link

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.lorleto.prirelia.common.R
import com.lorleto.prirelia.common.ui.note.add.link.LinkParseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
//wimport unnamed.ActivityCallback
import unnamed.BaseActivity
import unnamed.DetailContent
import unnamed.ImageCropLauncher
import unnamed.MediaSelector
import unnamed.NoteLinkDetailViewModel
//wimport unnamed.PendingImage
import unnamed.ToastHelper
import kotlinx.coroutines.android.awaitFrame
import unnamed.findLanguageByValue

/**
 * Screen for one link of a note: it checks the ids passed in the intent, either finishes early or
 * redirects to LinkParseActivity, and otherwise starts the player and content loading before
 * building the Compose UI from the view model's state.
 */
class NoteLinkDetailActivity : BaseActivity() {
    val viewModel by viewModels<NoteLinkDetailViewModel>()
    /**
     * Assigned in onCreate only after the early exits, so it stays uninitialized when the activity
     * finishes during validation.
     */
    lateinit var contentView: MediaSelector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val noteId = intent.getStringExtra("noteId")
        val linkId = intent.getStringExtra("linkId")

        try {
            // Both ids must be non-null and non-empty; the throw is caught just below to log the
            // failure and finish without reaching any view-model call.
            if (noteId.isNullOrEmpty()) throw RuntimeException("noteId is null")
            if (linkId.isNullOrEmpty()) throw RuntimeException("linkId is null")
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }

        // Blocks the main thread until the view model has validated and loaded the link, because
        // every later step needs linkModel and linkJob to be set.
        val isLinkValid = runBlocking { viewModel.validateAndLoadLink(noteId, linkId) }
        if (!isLinkValid) {
            ToastHelper.showCustomToast(this, "\u7b14\u8bb0\u5df2\u4e0d\u5b58\u5728")
            finish()
            return
        }

        // When transcriptionReady is true, this screen is not shown; the same ids are forwarded to
        // LinkParseActivity with retry set to true.
        if (viewModel.transcriptionReady.value) {
            val errorMessage = getString(R.string.link_error_transcribing)
            ToastHelper.showCustomToast(this, errorMessage)

            val intent = Intent(this, LinkParseActivity::class.java).apply {
                putExtra("noteId", noteId)
                putExtra("linkId", linkId)
                putExtra("retry", true)
            }
            startActivity(intent)
            finish()
            return
        }

        // Throws IllegalStateException if validation succeeded but left the model or job null.
        val m = checkNotNull(viewModel.linkModel)
        val loadingState = m.loadingState
        val linkJob = checkNotNull(viewModel.linkJob)

        launch(Dispatchers.IO) {
            viewModel.linkModel?.load()
            val url = m.canEditMarkers.value

            val seekTo = m.runTranslateAction
            val playerController = linkJob
            playerController.setSource(url)
            // Suspends until enabled emits true, so the seek and the loading flag wait for the
            // source to be accepted; if it never does, loadingState stays unchanged.
            playerController.enabled.filter { it }.first()

            awaitFrame()
            if (seekTo != null) {
                launch(Dispatchers.Main) {
                    // The saved position is in seconds and the player takes milliseconds, so 12.5
                    // becomes 12500.
                    linkJob.seekTo((seekTo * 1000).toLong())
                }
            }

            // Setting this flag re-keys the LaunchedEffect in setContent, which then reports the
            // position.
            loadingState.value = true
        }

        launch(Dispatchers.IO) {
            // collectLatest cancels an unfinished loadLinkContent when a newer note value arrives,
            // so only the latest note's content finishes loading.
            viewModel.noteFlow.collectLatest {
                viewModel.loadLinkContent()
            }
        }

        contentView = MediaSelector()
//w        contentView.configure(this, savedInstanceState, ActivityCallback(this), ImageCropLauncher(this))

        setContent {
            val coroutineScope = rememberCoroutineScope()

            // Once loading has finished, report the player's current position in seconds.
            LaunchedEffect(loadingState.value) {
                // The effect also runs for the initial false value; only the change to true does
                // any work.
                if (loadingState.value) {
                    coroutineScope.launch(Dispatchers.IO) {
                        // The first element of progress is divided into seconds after truncation
                        // to a whole number, so 90500.7 becomes 90500 and then 90.5.
                        val startPoint = linkJob
                            .progress
                            .value
                            .first
                            .toLong() / 1000.0

                        m.updateDuration(startPoint)
                    }
                }
            }

            DetailContent(
                playerController = linkJob,
                loadingState = loadingState,
                linkModel = m,
                noteLinkDetailActivity = this,
                onLanguageClick = {
                    coroutineScope.launch {
                        fetchLinkMetadata(this@NoteLinkDetailActivity)
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Calls prepare on the job if one was created; when onCreate finished early there is none
        // and nothing happens.
        viewModel.linkJob?.prepare()
    }

    override fun onResume() {
        super.onResume()

        // Nothing is refreshed when the model was never loaded.
        val m = viewModel.linkModel ?: return

//w        PendingImage.image.value?.let { bitmap ->
//w            launch {
//w                m.contactEditor.uploadAvatar(this@NoteLinkDetailActivity, bitmap)
//w                // Cleared only after the upload, so the same bitmap is not uploaded again on the
//w                // next resume.
//w                PendingImage.image.value = null
//w            }
//w        }

        launch(Dispatchers.IO) {
            // Re-reads the transcription state off the main thread on every resume.
            viewModel.fetchTranscriptionState()
        }
    }

    // Replaces the selected language with the one the action bus returns for its value.
    suspend fun fetchLinkMetadata(activity: NoteLinkDetailActivity) {
        val newLang = activity.viewModel.selectedLanguage
        val oldLangValue = newLang.value.value
        // A null result from the action bus leaves the selection unchanged.
        val newLangValue = activity.viewModel.actionBus.runSingleFlight(oldLangValue) ?: return
        val matchingLang = findLanguageByValue(newLangValue)
        // A value that matches no known language is ignored, leaving the current selection
        // unchanged.
        if (matchingLang != null) {
            newLang.value = matchingLang
        }
    }

    companion object {
        const val BASE_CODE = 0
    }
}
