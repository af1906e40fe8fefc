package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.DefaultSendOption
import unnamed.ToastUtils
import com.lorleto.prirelia.R

internal suspend fun AskChatPopupLayerSend(
    viewModel: AskChatViewModel,
    context: Context,
    message: String,
) {
    try {
        viewModel.sendMessage(context, message, null, DefaultSendOption)
        // Refresh runs only after the send succeeds. Any failure in either step shows one generic
        // toast.
        viewModel.refreshMessages()
    } catch (exception: Throwable) {
        ToastUtils.show(context, R.string.error_something_went_wrong)
    }
}
