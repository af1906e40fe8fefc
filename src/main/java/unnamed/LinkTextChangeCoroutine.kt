/*
 * Stores the edited link text in state, then derives the URL from it, both on dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext

class LinkTextChangeCoroutine(private val viewModel: LinkDetailViewModel) {
    suspend fun run(text: String) {
        withContext(dispatcher) {
            viewModel.linkTextState.value = text
            viewModel.updateUrl(text)
        }
    }
}
