/*
 * Suspending wrapper that calls showExportDialog with the login activity.
 */
package com.lorleto.prirelia.common.ui.login

import unnamed.showExportDialog

class OnCreateDialogCoroutine(private val activity: LoginActivity) {
    suspend fun invokeSuspend() {
        showExportDialog(activity)
    }

}
