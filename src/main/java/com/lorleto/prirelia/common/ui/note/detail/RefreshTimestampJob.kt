/*
 * Waits 100 milliseconds, then emits the current wall-clock time to timestampFlow.
 */
package com.lorleto.prirelia.common.ui.note.detail

import kotlinx.coroutines.delay

private suspend fun NoteDetailActivity.RefreshTimestampJob() {
    delay(100)
    timestampFlow.emit(System.currentTimeMillis())
}
