/*
 * Finishes the given SearchChatActivity when run as a suspend block; the scope argument is unused.
 */
package com.lorleto.prirelia.common.ui.note.search

import kotlinx.coroutines.CoroutineScope

class FinishActivityCoroutine(private val activity: SearchChatActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(cs: CoroutineScope) {
        activity.finish()
    }
}
