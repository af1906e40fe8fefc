/*
 * Sets titleFlow from the first enabled value: only true yields true, while false or null yield
 * false.
 */
package unnamed

import com.lorleto.prirelia.common.ui.todo.EditorViewModel

class InitializeCalendarEditorLambda(
    private val viewModel: EditorViewModel,
) {

    suspend fun invoke() {
        viewModel.titleFlow.value = CollectUtils.firstValue(viewModel.uiState.enabledFlow) == true
    }
}
