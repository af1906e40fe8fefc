/*
 * Callable wrapper that clears the shared visible session through PendingValueReset, but only when
 * that session equals input.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.PendingValueReset

internal class ClearVisibleSessionRef : (String) -> Unit {
    override fun invoke(input: String) {
        PendingValueReset.clearVisibleSessionIfCurrent(input)
    }
}
