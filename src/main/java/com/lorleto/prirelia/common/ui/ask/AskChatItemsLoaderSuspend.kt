/*
 * Passes the list, view model, context and string straight to collectImageAttachments and returns
 * once it finishes.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context

import java.util.ArrayList

internal suspend fun AskChatItemsLoaderSuspend(
    list: ArrayList<*>,
    viewModel: AskViewModel2,
    context: Context,
    todo: String,
) {
    collectImageAttachments(list, viewModel, context, todo)
}
