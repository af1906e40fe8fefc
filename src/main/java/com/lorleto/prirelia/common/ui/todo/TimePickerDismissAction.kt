package com.lorleto.prirelia.common.ui.todo

import unnamed.TimePickerSheetState

internal suspend fun TimePickerDismissAction(loader: TimePickerSheetState) {
    // Dismissing sends Unset and never changes the due date.
    loader.refreshChannel.emit(TodoDateState.Unset)
}
