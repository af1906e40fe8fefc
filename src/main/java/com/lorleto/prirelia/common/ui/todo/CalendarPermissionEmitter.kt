/*
 * Forwards each permission result into the activity's notificationPermissionFlow. The emit is
 * launched on the activity's lifecycleScope because the callback itself cannot suspend.
 */
package com.lorleto.prirelia.common.ui.todo

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class CalendarPermissionEmitter(
    private val activity: CalendarActivity,
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isResultOk: Boolean) {
        activity.lifecycleScope.launch {
            activity.notificationPermissionFlow.emit(isResultOk)
        }
    }
}
