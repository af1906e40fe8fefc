/*
 * Opens the ask screen for the referenced session id. If the view model reports that the session
 * no longer exists, it shows a toast instead and stops.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.ToastHelper

private suspend fun askDirectiveSessionOpenContinuation(
    viewModel: AskChatViewModel,
    sessionRef: IdentifierConstants.SessionRef,
    context: Context,
) {
    val sessionId = sessionRef.sessionId
    if (!viewModel.sessionExists(sessionId)) {
        ToastHelper.showToast(context, "\u4f1a\u8bdd\u5df2\u4e0d\u5b58\u5728")
        return
    }
    AskActivity.ActivityLauncher.start(
        context = context,
        sessionId = sessionId,
    )
}
