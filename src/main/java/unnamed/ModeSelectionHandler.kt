/*
 * Callback that writes the picked recurrence mode into the view model's recurrence state.
 */
package unnamed

class ModeSelectionHandler(private val viewModel: EventEditor2) :
    Function1<String, Unit> {
    override fun invoke(mode: String) {
        viewModel.recurrenceState.value = mode

        // 当切换到 "none" 时，清除 until 设置
        if (mode == "none") {
            viewModel.setRecurrenceUntil(null)
        }
    }
}
