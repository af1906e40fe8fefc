/*
 * Confirms a time-picker choice by clearing the label selection, waiting for the sheet's result
 * and writing a cleared or newly chosen due date into the editor state.
 */
package com.lorleto.prirelia.common.ui.todo

import java.util.Date

import unnamed.SelectionState
import unnamed.TimePickerSheetState
import unnamed.TodoEditorState

internal suspend fun TimePickerConfirmAction(
    label: SelectionState,
    sheet: TimePickerSheetState?,
    state: TodoEditorState,
) {
    label.setAllSelected(false)
    // The current due date goes in as epoch milliseconds. A null sheet gives a null result, which
    // leaves the date unchanged.
    when (val result = sheet?.awaitDailyPlan(state.dueDateState.value?.time)) {
        is TodoDateState.Cleared -> state.dueDateState.value = null
        is TodoDateState.SetDate -> state.dueDateState.value = Date(result.date)
        else -> Unit
    }
}
