/*
 * Loads the view model's tags into the observable tag state when invoked.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TagManagerLoadEffect(
    private val state: MutableState<List<TagInfo>>,
    private val viewModel: NoteViewModel2
) {
    suspend operator fun invoke() {
        state.updateFromTags(viewModel)
    }
}
