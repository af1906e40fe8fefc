/*
 * Reads the file's document on the IO dispatcher, then passes its title and HTML to sharePdf and
 * calls onDone.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import java.io.File
import kotlinx.coroutines.withContext
import unnamed.IoDispatcher
import unnamed.ToastUtils
import unnamed.sharePdf
import com.lorleto.prirelia.R

suspend fun shareFileCoroutine(
    context: Context,
    onDone: () -> Unit,
    file: File,
    html: String,
) {
    val shareContent = withContext(IoDispatcher.instance) {
        AskFilePreviewShareHelper.readFileDocument(file, html)
    } ?: run {
        // When reading yields null, an error toast is shown and onDone is skipped.
        ToastUtils.showToastResource(context, R.string.error)
        return
    }
    sharePdf(context, shareContent.title, shareContent.html)
    onDone()
}
