/*
 * Loads the HTML content for the file on the IO dispatcher, then shares it as an HTML file behind
 * a loading dialog and toasts the outcome.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import java.io.File
import kotlinx.coroutines.withContext
import unnamed.DialogUtils
import unnamed.IoDispatcher
import unnamed.NoteRepository2
import unnamed.ToastUtils
import com.lorleto.prirelia.R

suspend fun exportHtmlCoroutine(
    context: Context,
    onDone: () -> Unit,
    file: File,
    html: String,
    noteRepository: NoteRepository2,
) {
    val content = withContext(IoDispatcher.instance) {
        loadHtmlContentTask(file, html)
    } ?: run {
        // A null load shows an error toast and returns early, so onDone is not called.
        ToastUtils.showToastResource(context, R.string.error)
        return
    }

    val ok = DialogUtils.withLoading(context, "") {
        shareHtmlFileTask(context, content, file, noteRepository)
    }
    ToastUtils.showToastResource(context, if (ok == true) R.string.open_in_browser else R.string.error)
    onDone()
}
