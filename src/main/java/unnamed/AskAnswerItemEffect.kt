/*
 * Runs a one-time composition effect that may call toggleBottom on the view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.lorleto.prirelia.common.ui.ask.AskViewModel2

/**
 * 回答项的 fin 与 atBottom 未同时成立时调用 [AskViewModel2.toggleBottom]。
 */
@Composable
private fun AskAnswerItemEffect(
    uiState: AskAnswerUiState,
    viewModel: AskViewModel2
) {
    // The Unit key means it runs once on entering composition and reads the first uiState only.
    LaunchedEffect(Unit) {
        if (!uiState.fin || !uiState.atBottom) {
            viewModel.toggleBottom()
        }
    }
}
