/*
 * Runs OpenLinkIntentTask's docx conversion and sharing inside DialogUtils.withLoading, so the
 * work is wrapped by a loading dialog with an empty message.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.AskMarkdownFileShareData
import unnamed.DialogUtils

internal class OpenLinkActionTask(private val context: Context, private val data: AskMarkdownFileShareData) {
    suspend operator fun invoke() {
        DialogUtils.withLoading(
            context = context,
            message = "",
            operation = { OpenLinkIntentTask(context, data)() }
        )
    }
}
