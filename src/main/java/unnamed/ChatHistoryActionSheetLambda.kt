/*
 * If a refresh is in progress, clears every selection and calls refreshHistory. Otherwise it
 * clears the search, empties the text input and scrolls back to page 0.
 */
package unnamed

class ChatHistoryActionSheetLambda(
    private val viewModel: ChatHistoryState,
    private val sheetState: ItemSelectionState,
    private val historyState: MutableValue<TextInputValue>,
    private val listState: SheetPageState
) {
    suspend operator fun invoke() {
        if (viewModel.isRefreshing.value) {
            sheetState.setAllSelected(false)
            viewModel.refreshHistory()
            // Returning here keeps the search reset and scroll from running during a refresh.
            return
        }

        viewModel.clearSearch()
        historyState.value = TextInputValue()
        listState.scrollToPage(0)
    }
}
