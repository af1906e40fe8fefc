/*
 * Shows a document through PdfViewerContent and wires its rename, share and move actions to
 * NoteViewModel and its repository. onCreate reads the document details from intent extras into
 * Compose state. When no local file path was given but a documentId was, a one-time effect loads
 * the note and fills in only the blank fields. Sharing finds the file on disk, copies it under a
 * cleaned-up name into a cache folder and hands a FileProvider URI to shareFile, while moving asks
 * for confirmation, runs off the main thread and then closes the screen.
 */
package com.lorleto.prirelia.common.ui.note.detail

import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.FileProvider
import com.lorleto.prirelia.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseComposeActivity
import unnamed.DialogUtils
import unnamed.FileAttachment
import unnamed.FileMover
import unnamed.NoteViewModel
import unnamed.directory
import unnamed.displayName
import unnamed.fileName
import unnamed.rename
import unnamed.shareFile

class PdfViewerActivity : BaseComposeActivity() {

    private val viewModel: NoteViewModel by viewModels()

    /**
     * Tries the exact path first, then fileName inside directory under the app's external files
     * folder, and returns null when neither file exists.
     */
    private fun resolveLocalFile(
        path: String?,
        directory: String?,
        fileName: String
    ): File? {

        path?.let {
            val file = File(it)
            if (file.exists()) return file
        }

        directory?.let {
            val dir = File(getExternalFilesDir(null), it)
            // The directory is created even though only a lookup follows, so a miss can leave an
            // empty folder behind.
            if (!dir.exists()) dir.mkdirs()
            val file = File("${dir.absolutePath}/$fileName")
            if (file.exists()) return file
        }

        return null
    }

    companion object {

        /**
         * The extension is the text after the last dot, lowercased, so "Report.PDF" gives "pdf"
         * and a name without a dot gives an empty extension. Known attachment kinds take priority
         * over the platform MimeTypeMap, and a generic binary type is the last fallback.
         */
        fun getMimeType(fileName: String): String {
            val extension = fileName
                .substringAfterLast('.', "")
                .lowercase(Locale.ROOT)

            return FileAttachment.AttachmentTypeKind.byExtension(extension)?.mimeType
                ?: MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(extension)
                ?: "application/octet-stream"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val documentTitle = intent.getStringExtra("name")
        val documentPath = intent.getStringExtra("path")
        val documentId = intent.getStringExtra("documentId")
        val containerNoteId = intent.getStringExtra("noteId")
        val localFilePath = intent.getStringExtra("localFilePath")
        // An empty path counts as absent, so the effect below still runs in that case.
        val hasLocalFile = !localFilePath.isNullOrEmpty()

        setComposeContent {
            // These states start from the extras and survive recomposition; the effect may later
            // fill the blank ones.
            val titleState = remember { mutableStateOf(documentTitle) }
            val directoryState = remember { mutableStateOf(documentPath) }
            val noteIdState = remember { mutableStateOf(containerNoteId) }
            val scope = rememberCoroutineScope()

            // Without a local file, fill in missing details from the stored document
            LaunchedEffect(Unit) {
                // The effect runs once, and the fields are filled from whatever selectedNote holds
                // once loadNote returns.
                if (hasLocalFile) return@LaunchedEffect
                if (documentId == null) return@LaunchedEffect
                viewModel.loadNote(documentId)
                val note = viewModel.selectedNote.value
                if (titleState.value.isNullOrEmpty()) titleState.value = note?.fileName
                if (directoryState.value.isNullOrEmpty()) directoryState.value = note?.directory
                if (noteIdState.value.isNullOrEmpty()) noteIdState.value = note?.noteId
            }

            PdfViewerContent(
                documentTitle = titleState,
                documentPath = directoryState,
                containerNoteId = noteIdState,
                localFilePath = localFilePath,
                onRenameConfirmed = { name ->
                    withContext(Dispatchers.IO) {
                        // The rename does nothing without a current note; otherwise it renames the
                        // note object, updates the subtitle, then stores the new title.
                        val currentNote = viewModel.currentNote ?: return@withContext
                        currentNote.rename(name)
                        viewModel.subtitle.value = name
                        viewModel.noteRepository.updateTitle(currentNote.id, name)
                    }
                },
                onShare = {
                    scope.launch {
                        val title = titleState.value
                        if (title.isNullOrEmpty()) return@launch
                        val fileName = titleState.value ?: return@launch
                        // The title doubles as the file name on disk.
                        val sourceFile = resolveLocalFile(localFilePath, directoryState.value, fileName)
                            ?: return@launch
                        val note = viewModel.currentNote

                        val displayName = note?.displayName

                        val extension = fileName
                            .substringAfterLast('.', "")
                            .lowercase(Locale.ROOT)

                        // For "scan.final.pdf" this gives "scan.final" with extension "pdf"; for
                        // "notes" it gives "notes" with no extension.
                        val baseTitle = fileName.substringBeforeLast('.', fileName)

                        val preferredName = displayName
                            ?.trim()
                            ?.takeIf { it.isNotEmpty() }
                            ?: baseTitle

                        // Characters not allowed in file names become underscores, so "a/b:c"
                        // becomes "a_b_c", and a name that ends up empty becomes "document".
                        val sanitizedName = preferredName
                            .replace("[\\\\/:*?\"<>|]".toRegex(), "_")
                            .trim()
                            .ifEmpty { "document" }


                        var uploadName =
                            sanitizedName

                        // The comparison ignores case, so a display name "Invoice.PDF" with
                        // extension "pdf" is kept as it is.
                        if (!extension.isEmpty() &&
                            !uploadName.lowercase(Locale.ROOT).endsWith(".$extension")
                        ) uploadName += ".$extension"

                        val shareFile = try {
                            val tmpDir = File(externalCacheDir, "share_document")
                            if (!tmpDir.exists()) {
                                tmpDir.mkdirs()
                            }
                            // Emptying the folder before each copy keeps only the latest shared
                            // file in the cache.
                            tmpDir.listFiles()?.forEach { it.delete() }
                            val targetFile = File(tmpDir, uploadName)

                            FileMover.copyFile(sourceFile, targetFile)
                            targetFile
                        } catch (e: Throwable) {
                            // If the folder or copy step throws, the original file is shared under
                            // its own name.
                            sourceFile
                        }

                        // The authority must match the app's declared FileProvider, and the file
                        // must lie in one of its configured paths, or getUriForFile throws.
                        val uri = FileProvider.getUriForFile(
                            this@PdfViewerActivity,
                            "$packageName.provider",
                            shareFile
                        )
                        // The MIME type comes from the shared file's name, so the extension
                        // appended above decides it.
                        val mimeType = getMimeType(shareFile.name)
                        shareFile(this@PdfViewerActivity, uri, mimeType)
                    }
                },
                onMoveDocument = {
                    scope.launch {
                        val confirmed = DialogUtils.showSuspendConfirmDialog(
                            this@PdfViewerActivity,
                            message = getString(R.string.confirm_move_document)
                        )
                        if (!confirmed) return@launch
                        // The note id may be the one the effect filled in.
                        if (noteIdState.value == null) return@launch
                        if (documentId == null) return@launch
                        withContext(Dispatchers.IO) {
                            viewModel.noteRepository.moveDocument(
                                noteIdState.value!!,
                                documentId
                            )
                        }
                        // The screen closes only after moveDocument returns.
                        finish()
                    }
                }
            )
        }
    }
}
