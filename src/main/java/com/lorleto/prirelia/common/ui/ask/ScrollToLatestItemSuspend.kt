package com.lorleto.prirelia.common.ui.ask

import androidx.compose.foundation.lazy.LazyListState


// Scrolls the list to its last item.
internal suspend fun ScrollToLatestItemSuspend(loader: LazyListState) {
    LocalAskCardShape  // read but unused
    // The first argument is one less than d(): a d() of 5 gives 4.
    loader.f(
        loader.j().d() - 1,
        0,
    )
}
