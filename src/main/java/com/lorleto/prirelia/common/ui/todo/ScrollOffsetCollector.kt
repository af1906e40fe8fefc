/*
 * Flow collector that scrolls a ScrollState back to position zero whenever true is emitted, and
 * ignores false.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.scrollBy

class ScrollOffsetCollector(
    private val scrollState: ScrollState
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // 收到 true 时归零
            scrollState.scrollBy(-scrollState.value.toFloat())
        }
    }
}
