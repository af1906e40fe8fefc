/*
 * Turns an activity result into an editor event. Any non-OK code emits false. An OK code calls
 * onLabel with the edited item's id, or null, and then emits true.
 */
package com.lorleto.prirelia.common.ui.todo

import android.app.Activity

import unnamed.TodoEditorState

internal suspend fun TodoLauncherResult(
    resultCode: Int,
    state: TodoEditorState,
    onLabel: suspend (id: String?) -> Unit,
) {
    if (resultCode != Activity.RESULT_OK) {
        state.events.emit(false)
        return
    }

    // The success event is emitted even when onLabel fails
    try {
        onLabel(state.item.value?.id)
    } finally {
        state.events.emit(true)
    }
}
