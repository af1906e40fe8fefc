/*
 * Draws the link parse page entirely from state the caller owns. It shows the link, a web view of
 * the link, the progress lines, a status line, the note's tags and a row of buttons. The caller
 * drives the page by changing processState and isRetrying, and the status line and the button row
 * both follow those two values. Close, Retry and Done only call back to the caller. Done passes
 * the tag list to finishOnClick inside a coroutine tied to this composition.
 */
package com.lorleto.prirelia.common.ui.note.add.link

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lorleto.prirelia.R
import kotlinx.coroutines.launch
import unnamed.AppTheme
import unnamed.LinkParseProcessor

/**
 * The link parsing screen (the first commit lacks it; written from LinkParseActivity's call): the
 * link and its page, what the parse did so far, the note's tags, and Close; Retry once the parse
 * failed or was stopped, Done (the note's tags confirmed) once it is done.
 */
@Composable
fun LinkParseScreen(
    article: String,
    processState: MutableState<LinkParseProcessor.State>,
    isRetrying: MutableState<Boolean>,
    progressMessages: List<String>,
    noteBackgroundColor: String?,
    noteTags: List<String>,
    linkWebView: WebView,
    closeOnClick: () -> Unit,
    retryOnClick: () -> Unit,
    finishOnClick: suspend (List<String>) -> Unit,
) {
    // finishOnClick is a suspend function, so Done launches it here; this scope is cancelled when
    // the screen leaves composition, and that also cancels a finish still running.
    val scope = rememberCoroutineScope()
    // Reading processState.value here subscribes this composition to it, so a new state set by the
    // caller recomposes the status text and the buttons together.
    val state = processState.value
    AppTheme {
        Scaffold { padding ->
            Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(article)
                // The web view is passed in from outside and may still sit in an earlier parent,
                // and a view that has a parent cannot be added to another one, so it is detached
                // first; factory runs only when the view is created, so recomposition does not
                // reload the page.
                AndroidView(
                    factory = {
                        (linkWebView.parent as? ViewGroup)?.removeView(linkWebView)
                        linkWebView.apply { loadUrl(article) }
                    },
                    modifier = Modifier.fillMaxWidth().height(160.dp),
                )
                progressMessages.forEach { Text(it) }
                Text(
                    stringResource(
                        when {
                            // isRetrying takes precedence over the state: FAILED with isRetrying
                            // true still shows the parsing text; FAILED and CANCELLED both fall
                            // through to the failed text.
                            isRetrying.value || state == LinkParseProcessor.State.PARSING -> R.string.link_parse_parsing
                            state == LinkParseProcessor.State.DONE -> R.string.link_parse_done
                            else -> R.string.link_parse_failed
                        }
                    )
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chips have an empty onClick and are for display only; a tag "work" shows
                    // as "#work".
                    noteTags.forEach { tag -> AssistChip(onClick = {}, label = { Text("#$tag") }) }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(onClick = closeOnClick) { Text(stringResource(R.string.add_link_cancel)) }
                    // Close is always shown; this when covers all four states, and PARSING adds no
                    // second button.
                    when (state) {
                        LinkParseProcessor.State.DONE ->
                            Button(onClick = { scope.launch { finishOnClick(noteTags) } }) { Text(stringResource(R.string.add_text_note_done)) }
                        // Retry is disabled while isRetrying is true, so a second tap cannot start
                        // another retry until the caller clears the flag.
                        LinkParseProcessor.State.FAILED, LinkParseProcessor.State.CANCELLED ->
                            Button(onClick = retryOnClick, enabled = !isRetrying.value) { Text(stringResource(R.string.link_parse_retry)) }
                        LinkParseProcessor.State.PARSING -> Unit
                    }
                }
            }
        }
    }
}
