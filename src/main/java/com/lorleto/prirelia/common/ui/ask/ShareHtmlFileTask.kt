/*
 * Builds an HTML file from the source file on the IO dispatcher, then saves a note with an empty
 * body whose file URI points at that file. It returns whether the repository produced a note.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.withContext
import unnamed.AskHtmlFileShareContent
import unnamed.HtmlNoteFileCreator
import unnamed.IoDispatcher
import unnamed.NoteRepository

internal class ShareHtmlFileTask(
    private val context: Context,
    private val content: AskHtmlFileShareContent,
    private val sourceFile: File,
    private val repository: NoteRepository
) {
    internal suspend operator fun invoke(): Boolean {
        // For a title "Report" the file name becomes "Report.html".
        val name = content.title.plus(".html")
        val file =
            withContext(IoDispatcher.instance) {
                HtmlNoteFileCreator(context, sourceFile, name)()
            }
        val created =
            repository.saveNote(
                body = "",
                initBody = false,
                fileUri = Uri.fromFile(file)
            )
        // A null result from saveNote counts as failure.
        return created != null
    }
}
