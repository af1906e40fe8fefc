/*
 * Hands the request to fetchRemoteTitle, passing bindView by reference as its callback.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

import unnamed.Request

private suspend fun AudioPlayActivity.handleTokenCastCoroutine(request: Request) {
    fetchRemoteTitle(request, ::bindView)
}
