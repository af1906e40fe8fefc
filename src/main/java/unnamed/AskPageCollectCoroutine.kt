/*
 * Builds a coroutine body that collects the view model's state flow and discards every emitted
 * value.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel
import kotlinx.coroutines.CoroutineScope

internal fun AskPageCollectCoroutine(viewModel: AskViewModel): suspend CoroutineScope.() -> Unit {
    return {
        viewModel.stateFlow
            .collect(IgnoringCollector)
    }
}
