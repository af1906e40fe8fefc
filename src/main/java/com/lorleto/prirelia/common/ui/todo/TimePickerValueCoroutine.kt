/*
 * Sends the clock's timeline value to the loader's refresh channel as a set date.
 */
package com.lorleto.prirelia.common.ui.todo

import unnamed.ClockSync
import unnamed.DailyPlanLoader

internal suspend fun timePickerValueCoroutine(loader: DailyPlanLoader, clock: ClockSync) {
  loader.refreshChannel.emit(TodoDateState.SetDate(clock.timeline.longValue))
}
