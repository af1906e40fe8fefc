/*
 * Calls fetchRemoteTitle with a lambda that forwards its two callback arguments to bindView
 * unchanged.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import unnamed.Request

private suspend fun AudioPlayActivity.tokenCastRetryCoroutine(call: Request) {
    fetchRemoteTitle(call) { locked, state ->
        bindView(locked, state)
    }
}
