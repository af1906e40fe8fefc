/*
 * Forwards each result of calendarPermissionLauncher into calendarPermissionFlow. It is launched
 * on lifecycleScope because emit suspends and the callback cannot.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class CalendarPermissionEmitterWidget(
    private val activity: CalendarActivity,
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(sucess: Boolean) {
        activity.lifecycleScope.launch {
            activity.calendarPermissionFlow.emit(sucess)
        }
    }
}
