package com.lorleto.prirelia.common.ui.ask

import unnamed.e9k

// Scrolls the list to its last item.
internal suspend fun ScrollToLatestItemSuspend(loader: e9k) {
    LocalAskCardShape  // read but unused
    // The first argument is one less than d(): a d() of 5 gives 4.
    loader.f(
        loader.j().d() - 1,
        0,
    )
}
