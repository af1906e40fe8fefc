/*
 * Suspendable callable that does nothing and always returns an empty list.
 */
package com.lorleto.prirelia.common.ui.note.add.audio

class NoOpSuspend {
    suspend operator fun invoke(): List<Nothing> {
        return emptyList()
    }
}
