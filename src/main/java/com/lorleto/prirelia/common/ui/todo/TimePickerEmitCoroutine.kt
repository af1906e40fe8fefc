/*
 * Tells the loader's refresh channel that the date was cleared.
 */
package com.lorleto.prirelia.common.ui.todo

import unnamed.DailyPlanLoader

internal suspend fun timePickerEmitCoroutine(loader: DailyPlanLoader) {
  loader.refreshChannel.emit(TodoDateState.Cleared.INSTANCE)
}
