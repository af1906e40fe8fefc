/*
 * When run, hands the context and launcher to launchPermissionRequest and does nothing else.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import unnamed.LauncherResultObserver

class AskInputCallbackJob(
    private val context: Context,
    private val launcher: LauncherResultObserver<String, Boolean>,
) {
    suspend fun run() {
        launchPermissionRequest(context, launcher)
    }
}
