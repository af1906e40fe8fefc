/*
 * Runs ScrollToLatestItemSuspend inside withContext(eem.b) and suspends until that scroll returns.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlinx.coroutines.withContext

import unnamed.eem
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun ChatColumnScrollLauncherSuspend(loader: LazyListState) {
    withContext(eem.b) {
        ScrollToLatestItemSuspend(loader)
    }
}
