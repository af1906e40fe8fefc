/*
 * Converts the shared data's HTML content into a docx file titled with the data's title, then
 * passes that file to DocxUtils.shareDocx.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.AskMarkdownFileShareData
import unnamed.DocxContentConverter
import unnamed.DocxUtils
import unnamed.HtmlToDocx

internal class OpenLinkIntentTask(private val context: Context, private val data: AskMarkdownFileShareData) {
    internal suspend operator fun invoke() {
        val file =
            HtmlToDocx.writeDocxFile(
                context = context,
                title = data.title,
                htmlContent = data.content,
                converted = DocxContentConverter(context, data.content)
            )
        // Sharing waits until writeDocxFile has returned the written file; if the conversion
        // throws, nothing is shared.
        DocxUtils.shareDocx(context, file)
    }
}
