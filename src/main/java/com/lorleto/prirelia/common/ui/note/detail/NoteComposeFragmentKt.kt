/*
 * Routes taps on shared items to the right screen: notes open in the detail activity, HTML and
 * Markdown files go through a hash lookup into the file preview, action cards resolve a chat
 * message, and anything else falls back to the share URL. Two suspend helpers call the stop-share
 * endpoint, one for a single note and one for a batch of sources; each reports failure by toast
 * and otherwise marks the view model as refreshed. Composable helpers expose a restore-error flag
 * and a loader-fed map. A string extension normalises pasted text.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.common.service.RecordingService
import com.lorleto.prirelia.common.ui.ask.AskFilePreviewActivity
import com.lorleto.prirelia.common.ui.note.detail.HtmlCardActivity
import com.lorleto.prirelia.R

// Note compose screen helpers: text cleaning regexes, opening shared sources and files,
// stopping shares, the restore-error check and the empty-state row.
private val zeroWidthRegex = Regex("[\\u200B\\u200C\\u200D\\u2060\\uFEFF]")
private val whitespaceControlPattern = Regex("[\\t\\u000B\\u000C]+")
private val excessNewlinesPattern = Regex("\\n{3,}")

private suspend fun openShareSource(
    context: Context,
    viewModel: NoteViewModel2,
    item: NoteShareListRecord,
) {
    val sourceType = item.sourceType
    // Blank ids count as missing, so every branch below sees either null or a non-blank id.
    val sourceId = item.sourceId?.takeIf { !it.isBlank() }

    when (sourceType) {
        "note" -> {
            // A note share without an id cannot be opened, so the user gets a failure toast.
            if (sourceId == null) {
                ToastHelper.showToastResource(context, R.string.str_operation_failed)
                return
            }

            val intent =
                Intent(context, NoteDetailComposeActivity::class.java).apply {
                    putExtra("id", sourceId)
                }
            context.startActivity(intent)
        }

        "html" -> {
            openFilePreview(context, viewModel, item, extension = "html", mimeType = "text/html")
        }

        "markdown" -> {
            openFilePreview(context, viewModel, item, extension = "md", mimeType = "text/markdown")
        }

        "actionCard" -> {
            // The id may be null or have no matching chat message; both cases fall back to opening
            // the share URL in the web card activity.
            val chatMessage =
                sourceId?.let {
                    val repository = viewModel.noteRepository
                    if (it.isEmpty()) null else repository.chatMessageDao.getById(it)
                }
            if (chatMessage != null) {
                val intent =
                    Intent(context, HtmlCardActivity::class.java).apply {
                        putExtra("noteId", chatMessage.noteId)
                        putExtra("chatId", chatMessage.id)
                    }
                context.startActivity(intent)
            } else {
                openUrl(context, item.shareUrl)
            }
        }

        else -> {
            openUrl(context, item.shareUrl)
        }
    }
}

private suspend fun importNote(
    context: Context,
    viewModel: NoteViewModel2,
    note: NoteRecord,
) {
    try {
        // The request uses the note id as both noteId and sourceId with the fixed category "note".
        val api = ApiClientFactory.getInstance(context).prireLiaService
        val resp =
            api.stopNoteShare(
                NoteStopShareRequest(
                    noteId = note.id,
                    category = "note",
                    sourceId = note.id,
                ),
            )

        // Only CODE_0 counts as success; any other code is thrown so that it shares the catch path
        // and the failure toast.
        if (resp.code == ResponseCode.CODE_0.code) {
            // On success the cleared publishUrl is saved locally before the refresh timestamp is
            // updated.
            note.publishUrl = ""
            viewModel.saveNote(note)
            viewModel.markRefreshedNow()
        } else {
            throw RuntimeException("response error")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ToastHelper.showToastResource(context, R.string.str_operation_failed)
    }
}

private suspend fun openFilePreview(
    context: Context,
    viewModel: NoteViewModel2,
    item: NoteShareListRecord,
    extension: String,
    mimeType: String,
) {
    val fileId =
        item.sourceId?.takeIf { !it.isBlank() }
            ?: run {
                ToastHelper.showToastResource(context, R.string.str_operation_failed)
                return
            }

    // A missing or empty hash stops the preview with a toast, because the preview intent needs it.
    val hash = viewModel.noteRepository.getFileHash(fileId)
    if (hash.isNullOrEmpty()) {
        ToastHelper.showToastResource(context, R.string.str_operation_failed)
        return
    }

    val rawTitle = item.title.orEmpty().trim()
    // Path-reserved and control characters become underscores, and a blank title falls back to the
    // file id. For example, "a/b:c" becomes "a_b_c.html", while a blank title with fileId "f1"
    // gives "f1.md".
    val sanitized =
        rawTitle
            .replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "_")
            .let { if (it.isBlank()) fileId else it }
    val fileName =
        if (sanitized.endsWith(".$extension", ignoreCase = true)) {
            sanitized
        } else {
            "$sanitized.$extension"
        }

    val intent =
        AskFilePreviewActivity.createIntent(
            activity = context,
            fileId = fileId,
            fileName = fileName,
            mimeType = mimeType,
            hash = hash,
            0L,
        )
    context.startActivity(intent)
}

private fun openUrl(
    context: Context,
    url: String?,
) {
    // A null or blank URL produces the failure toast and starts no activity.
    val finalUrl = url?.takeIf { !it.isBlank() }
    if (finalUrl == null) {
        ToastHelper.showToastResource(context, R.string.str_operation_failed)
        return
    }

    val intent =
        Intent(context, HtmlCardActivity::class.java).apply {
            putExtra("url", finalUrl)
        }
    context.startActivity(intent)
}

private fun String.cleanText(): String {
    if (isEmpty()) return ""

    var text = replace('\u00A0', ' ')
    text = text.replace(zeroWidthRegex, "")
    // CRLF is replaced before lone CR, so each Windows line break becomes one newline and not two.
    text = text.replace("\r\n", "\n").replace('\r', '\n')
    // Runs of tab, vertical tab and form feed collapse to a single space, so "a\t\tb" becomes "a
    // b".
    text = text.replace(whitespaceControlPattern, " ")
    // This runs after line endings are unified, so "\r\n\r\n\r\n" becomes "\n\n\n" and then a
    // single blank line. Newlines separated by spaces are not merged.
    text = text.replace(excessNewlinesPattern, "\n\n")
    return text.trim()
}

// Drawable for the attachment kind and the scale to draw it at.
private fun AttachmentKind?.getVisualTransform(): Pair<Int?, Float> =
    when (this) {
        AttachmentKind.LINK -> {
            Pair(R.drawable.outline_link_24, 1f)
        }

        AttachmentKind.AUDIO -> {
            Pair(R.drawable.wave_audio_24, 1f)
        }

        AttachmentKind.DOCUMENT -> {
            Pair(R.drawable.outline_draft_24, 1.32f)
        }

        else -> {
            // A null receiver also lands here, so callers get no drawable and a scale of 1.
            Pair(null, 1f)
        }
    }

@Composable
private fun rememberProgressMap(viewModel: NoteViewModel2): Map<String, String> {
    val trigger by viewModel.accountState.collectAsState(null)
    // remember keeps the same state holder across recompositions, and the map starts empty.
    val progressMap = remember { mutableStateOf(emptyMap<String, String>()) }

    // The effect restarts each time accountState emits a different value, and runs once for the
    // initial null.
    LaunchedEffect(trigger) {
        FolderNameMapLoader(progressMap, viewModel)
    }

    return progressMap.value
}

@Composable
private fun hasRestoreError(): Boolean {
    val context = LocalContext.current
    val guid = AppContainer.getPreferences(context).getUserGuid().orEmpty()

    // With no capture state or no recorder flow, this is null, so it counts as not running.
    val recordState: RecorderStatus? =
        RecordingService.captureState.value?.recordState?.collectAsState()?.value

    val running =
        recordState == RecorderStatus.STARTED || recordState == RecorderStatus.PAUSED

    val key = "ERROR_RESTORE_GUID_" + guid
    // The flag is only the presence of a stored value under the per-user key. Because collection
    // starts at null, it reads false until the store emits.
    val has = DataStoreKeys.keyFor(MediaFiles.getDataStore2(context), key).collectAsState(null).value != null
    // The error is hidden while a recording is started or paused.
    return has && !running
}

private suspend fun uploadSources(
    context: Context,
    viewModel: NoteViewModel2,
    sources: List<NoteShareListRecord>,
) {
    var hasError = false
    // Each source is tried on its own, so one failure does not stop the rest.
    for (source in sources) {
        try {
            val category = source.sourceType
            val sourceId = source.sourceId
            if (category.isNullOrEmpty() || sourceId.isNullOrEmpty()) {
                throw RuntimeException("empty source")
            }

            val api = ApiClientFactory.getInstance(context).prireLiaService
            val resp =
                api.stopNoteShare(
                    NoteStopShareRequest(
                        noteId = if (category == "note") sourceId else null,
                        category = category,
                        sourceId = sourceId,
                    ),
                )

            if (resp.code != ResponseCode.CODE_0.code) {
                throw RuntimeException("response error")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            hasError = true
        }
    }

    // One toast covers any number of failures, and a refresh is marked only when every source
    // succeeded.
    if (hasError) {
        ToastHelper.showToastResource(context, R.string.str_operation_failed)
    } else {
        viewModel.markRefreshedNow()
    }
}

@Composable
private fun EmptyStateContent() {
    // A gray 18dp file icon and the empty-state text sit on one vertically centred row with a 4dp
    // gap.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.outline_insert_drive_file_24),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = colorResource(R.color.text_color_gray),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.upload_empty_state),
            color = colorResource(R.color.text_color_gray),
            fontSize = AppDimensHolder.dimens.textSize,
            fontWeight = FontWeight.Medium,
        )
    }
}
