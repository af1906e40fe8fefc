/*
 * Resets the ask editor and refreshes the controller when the page shows a scheduled task.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun AskComposePageEffect(taskType: AskTaskType, controller: AskComposeController) {
    // Reruns only when taskType changes.
    LaunchedEffect(taskType) {
        if (taskType == AskTaskType.ScheduledTask) {
            controller.editor.clear()
            controller.refresh()
        }
    }
}
