/*
 * Sends the Unset date state on the loader's refresh channel.
 */
package com.lorleto.prirelia.common.ui.todo

import unnamed.DailyPlanLoader

internal suspend fun TimePickerDismissAction(loader: DailyPlanLoader) {
    loader.refreshChannel.emit(TodoDateState.Unset.INSTANCE)
}
