/*
 * Emits null to the controller's event flow, suspending until accepted.
 */
package unnamed

class DatePickerCancel(private val holder: ScheduleDateController) {
    suspend fun invokeSuspend() {
        holder.eventFlow.emit(null)
    }
}
