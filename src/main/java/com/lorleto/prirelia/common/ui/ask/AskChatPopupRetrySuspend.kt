/*
 * Applies a chat record as the session through the view model, with the flag set to true, and
 * reports a failure with a toast.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context

import unnamed.ChatRecord
import unnamed.OperationResult
import unnamed.ToastHelper

internal suspend fun AskChatPopupRetrySuspend(
    viewModel: AskViewModel2,
    record: ChatRecord,
    context: Context,
) {
    // Only Failed shows the toast; every other result is ignored here.
    when (viewModel.applySession(record, true)) {
        // 2132017470: string resource shown when applying fails
        OperationResult.Failed -> ToastHelper.show(context, 2132017470)
        else -> Unit
    }
}
