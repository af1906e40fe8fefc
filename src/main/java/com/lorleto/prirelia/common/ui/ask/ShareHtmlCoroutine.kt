/*
 * Checks that the file's document can be read, then writes an HTML note file on the IO dispatcher
 * and shares it as text/html inside a loading dialog.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import java.io.File
import kotlinx.coroutines.withContext
import unnamed.DialogUtils
import unnamed.HtmlNoteFileCreator
import unnamed.IoDispatcher
import unnamed.ToastUtils
import com.lorleto.prirelia.R

suspend fun shareHtmlCoroutine(
    context: Context,
    onDone: () -> Unit,
    file: File,
    html: String,
) {
    // The parsed document is only checked for presence; the file is written from the original html.
    withContext(IoDispatcher.instance) {
        AskFilePreviewShareHelper.readFileDocument(file, html)
    } ?: run {
        // A failed read returns before the dialog opens, so onDone is not called.
        ToastUtils.showToastResource(context, R.string.error)
        return
    }
    val ok = DialogUtils.withLoading(context, "") {
        val htmlFile = withContext(IoDispatcher.instance) {
            HtmlNoteFileCreator(context, file, html)()
        }
        AskFilePreviewShareHelper.shareFile(context, htmlFile, "text/html")
    }
    // A null or false result from withLoading shows an error toast, and onDone still runs.
    if (ok != true) {
        ToastUtils.showToastResource(context, R.string.error)
    }
    onDone()
}
