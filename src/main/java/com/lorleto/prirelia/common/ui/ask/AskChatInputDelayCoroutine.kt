/*
 * Wraps the notification-permission check for the ask chat input in a suspendable object; run
 * passes the stored context and observer straight to checkNotificationPermission.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context

import unnamed.LauncherResultObserver

internal class AskChatInputDelayCoroutine(
    private val context: Context,
    private val notificationObserver: LauncherResultObserver<String, Boolean>
) {
    suspend fun run() {
        checkNotificationPermission(
            context = context,
            notificationObserver = notificationObserver,
        )
    }
}
