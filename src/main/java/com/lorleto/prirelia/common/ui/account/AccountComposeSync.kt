/*
 * Runs one sync through the activity's syncManager with the fixed argument "account_compose".
 */
package com.lorleto.prirelia.common.ui.account

class AccountComposeSync(private val activity: AccountComposeActivity) {
    suspend fun run() {
        activity.syncManager.sync("account_compose")
    }
}
