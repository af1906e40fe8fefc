/*
 * Refreshes the ring connector service whenever it is invoked.
 */
package com.lorleto.prirelia.common.ui.main

class StartupSyncLambda(
    private val activity: MainActivity,
) {
    suspend fun invoke() {
        activity.updateRingConnectorService()
    }
}
