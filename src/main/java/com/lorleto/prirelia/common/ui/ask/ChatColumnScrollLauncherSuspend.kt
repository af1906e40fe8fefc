package com.lorleto.prirelia.common.ui.ask

import kotlinx.coroutines.withContext

import unnamed.e9k
import unnamed.eem

internal suspend fun ChatColumnScrollLauncherSuspend(loader: e9k) {
    // Runs the scroll in the eem.b context and suspends until it finishes.
    withContext(eem.b) {
        ScrollToLatestItemSuspend(loader)
    }
}
