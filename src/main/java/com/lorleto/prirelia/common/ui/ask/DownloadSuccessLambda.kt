/*
 * Wraps exportDirectiveFile for one file record as a suspend callable that yields a Uri or null.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.net.Uri

private class DownloadSuccessLambda(
    private val context: Context,
    private val file: DirectiveItem.FileRecord
) {
    suspend operator fun invoke(): Uri? {
        return exportDirectiveFile(context, file)
    }
}
