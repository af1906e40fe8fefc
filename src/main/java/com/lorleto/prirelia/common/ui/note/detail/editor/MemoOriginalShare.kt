/*
 * Builds a report document from the title and edit-time text, then shares it while a loading
 * dialog is shown.
 */
package com.lorleto.prirelia.common.ui.note.detail.editor

import unnamed.Content
import unnamed.DialogUtils
import unnamed.DocxUtils
import unnamed.HtmlToDocx

suspend fun MemoOriginalShare(content: Content, title: String, lastEditTimeDesc: String) {
    DialogUtils.withLoading(content.application, "") {
        // The two trailing report arguments are left null here.
        val document = HtmlToDocx.createReport(content.application, title, lastEditTimeDesc, null, null)
        DocxUtils.shareDocx(content.application, document)
    }
}
