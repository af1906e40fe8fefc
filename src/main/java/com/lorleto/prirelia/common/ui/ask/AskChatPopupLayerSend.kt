package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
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
        // Refresh runs only after the send succeeds. Any failure in either step, other than
        // cancellation, shows one generic toast.
        viewModel.refreshMessages()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Throwable) {
        ToastUtils.show(context, R.string.error_something_went_wrong)
    }
}
