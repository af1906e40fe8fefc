/*
 * Shows and drives the parse of one link in a note, and reports a cancel whenever the user leaves.
 * onCreate loads the note named by the intent's noteId and picks one of its links. If any of these
 * is missing it finishes at once. Otherwise it takes the note's processor from a shared registry,
 * starts it, and binds the screen to that processor's state. The system back callback, the Compose
 * back handler, the close button and onDestroy each report a cancel reason to the tracker, which
 * passes it on to the processor's cancel. The finish button confirms the chosen tags through the
 * repository before closing.
 */
package com.lorleto.prirelia.common.ui.note.add.link

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.BackHandler
import androidx.activity.viewModels
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.BaseComposeActivity
import unnamed.LinkParseProcessor
import unnamed.LinkParseTracker
import unnamed.LinkParseViewModel
import unnamed.ParseCancelReason
import unnamed.RegistryHolder

class LinkParseActivity : BaseComposeActivity() {
    private val viewModel: LinkParseViewModel by viewModels()
    /**
     * The lambda reads viewModel.linkParseProcessor when the tracker fires, not when the tracker
     * is built.
     */
    private val tracker = LinkParseTracker { reason ->
        viewModel.linkParseProcessor.cancel(
            method = "track",
            reason = reason,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // While the Compose content is shown, its BackHandler gets back presses first. Both record
        // USER_CANCEL and finish.
        onBackPressedDispatcher.addCallback(this) {
            tracker.track(ParseCancelReason.USER_CANCEL)
            finish()
        }

        val noteId = intent.getStringExtra("noteId")
        val note = if (!noteId.isNullOrEmpty()) {
            // runBlocking holds the main thread until the note has loaded, so the checks below see
            // the result.
            runBlocking(EmptyCoroutineContext) {
                viewModel.repository.getNote(noteId, true)
            }
        } else {
            null
        }
        // Without a linkId the first link is used; an empty linkList gives no link.
        val link = intent.getStringExtra("linkId")
        val article = if (!link.isNullOrEmpty()) {
            note?.linkList?.find { it.id == link }
        } else {
            note?.linkList?.firstOrNull()
        }
        val articleLink = article?.link

        // Any missing piece closes the screen before a processor is fetched or started.
        if (noteId.isNullOrEmpty() || note == null || articleLink.isNullOrEmpty()) {
            finish()
            return
        }

        // One processor per note, shared across activity instances
        viewModel.linkParseProcessor = RegistryHolder.registry.getOrPut(
            key = noteId,
            defaultValue = {
                LinkParseProcessor(
                    application = viewModel.getApplication(),
                    repository = viewModel.repository,
                )
            }
        )

        // The parse of the note's link starts here (nothing else starts it); a running or finished
        // parse is kept.
        viewModel.linkParseProcessor.start(note, article)

        if (intent.getBooleanExtra("retry", false)) {
            // This only ever sets the flag to true. A missing or false extra leaves the
            // processor's current value as it is.
            viewModel.linkParseProcessor.isRetrying.value = true
        }

        setComposeContent {
            BackHandler {
                tracker.track(ParseCancelReason.USER_CANCEL)
                finish()
            }

            LinkParseScreen(
                article = articleLink,
                processState = viewModel.linkParseProcessor.processState,
                isRetrying = viewModel.linkParseProcessor.isRetrying,
                progressMessages = viewModel.linkParseProcessor.progressMessages,
                noteBackgroundColor = note.color,
                noteTags = note.tags.orEmpty(),
                linkWebView = viewModel.linkParseProcessor.linkWebView,
                closeOnClick = {
                    tracker.track(ParseCancelReason.USER_CANCEL)
                    finish()
                },
                retryOnClick = {
                    viewModel.linkParseProcessor.startRetrying()
                },
                finishOnClick = { tags ->
                    viewModel.repository.confirmUrlListParsed(
                        id = note.id,
                        tags = tags,
                    )

                    finish()
                },
            )
        }
    }

    override fun onDestroy() {
        // USER_CANCEL may already have been tracked, but ACTIVITY_DESTROYED is still reported on
        // every destroy.
        tracker.track(ParseCancelReason.ACTIVITY_DESTROYED)
        super.onDestroy()
    }

}
