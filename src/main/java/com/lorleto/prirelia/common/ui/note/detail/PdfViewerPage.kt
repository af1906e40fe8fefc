package com.lorleto.prirelia.common.ui.note.detail

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorleto.prirelia.R
import java.io.File
import kotlinx.coroutines.launch
import unnamed.DialogUtils
import unnamed.FilePreview

/**
 * The PDF viewer's page (the first commit lacks it; written from PdfViewerActivity's call): the
 * document's name over its file, shown by the app's document preview (FilePreview, the preview the
 * ask page shows files with); Back, Rename (the app's input dialog, its text to [onRenameConfirmed]),
 * Share and Move.
 * The file is [localFilePath] when given, else the document's name in its folder under the app's
 * external files, where the activity looks for it too.
 */
@Composable
fun PdfViewerContent(
    documentTitle: MutableState<String?>,
    documentPath: MutableState<String?>,
    containerNoteId: MutableState<String?>,
    localFilePath: String?,
    onRenameConfirmed: suspend (String) -> Unit,
    onShare: () -> Unit,
    onMoveDocument: () -> Unit,
) {
    val context = LocalContext.current
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val scope = rememberCoroutineScope()
    val fileName = documentTitle.value
    val file = when {
        !localFilePath.isNullOrEmpty() -> File(localFilePath)
        fileName.isNullOrEmpty() || documentPath.value.isNullOrEmpty() -> null
        else -> File(File(context.getExternalFilesDir(null), documentPath.value!!), fileName)
    }?.takeIf { it.exists() }
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { backDispatcher?.onBackPressed() }) { Text("←") }
            Text(fileName.orEmpty(), Modifier.weight(1f), maxLines = 1)
            TextButton(enabled = file != null, onClick = {
                DialogUtils.showInputDialog(context, context.getString(R.string.image_manager_rename), "", fileName.orEmpty()) { name ->
                    scope.launch { onRenameConfirmed(name.trim()) }
                }
            }) {
                Text(stringResource(R.string.image_manager_rename))
            }
            TextButton(enabled = file != null, onClick = onShare) { Text(stringResource(R.string.share_system)) }
            // Moving takes the document off its note, so it needs the note.
            TextButton(enabled = containerNoteId.value != null, onClick = onMoveDocument) {
                Text(stringResource(R.string.pdf_viewer_move))
            }
        }
        if (file != null) {
            FilePreview.PreviewContent(Modifier.fillMaxSize(), file, file.name, PdfViewerActivity.getMimeType(file.name))
        }
    }
}
