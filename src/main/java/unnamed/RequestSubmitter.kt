/*
 * Turns a confirmation dialog into one suspending call: submitRequest publishes the dialog request
 * and a busy flag as Compose state, then waits for the first Boolean emitted on the shared
 * requests flow. Both states are reset once that answer arrives, and the answer is returned.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf


class RequestSubmitter {
    val busy = mutableStateOf(false)

    val pendingRequest = mutableStateOf<CommonContentDialogRequest?>(null)

    val requests = SharedFlowFactory.create<Boolean>(0, 7, null)

    /**
     * The dialog side calls this to deliver its choice to the waiting submitRequest.
     */
    suspend fun sendSignal(value: Boolean) {
        requests.emit(value)
    }

    suspend fun submitRequest(
        title: String,
        content: String,
        positiveText: String,
        negativeText: String,
        icon: DialogIcon? = null,
        iconTintColor: Long = ColorFactory.fromArgb(0xFFFF6B48),
        accentTintColor: Long = ColorFactory.fromArgb(0xFFFFF1EB),
        buttonConfirmColor: CalendarColor? = null,
        buttonCancelColor: CalendarColor? = null,
    ): Boolean {
        pendingRequest.value = CommonContentDialogRequest(
            title = title,
            content = content,
            positiveText = positiveText,
            negativeText = negativeText,
            icon = icon,
            iconTintColor = iconTintColor,
            accentTintColor = accentTintColor,
            buttonConfirmColor = buttonConfirmColor,
            buttonCancelColor = buttonCancelColor
        )
        busy.value = true

        // Suspends until the dialog answers through sendSignal.
        val result = awaitFirst(requests) as Boolean

        // Reached only after an answer arrives; a cancelled wait leaves both states as set above.
        busy.value = false
        pendingRequest.value = null

        return result
    }
}
