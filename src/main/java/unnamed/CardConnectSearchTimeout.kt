/*
 * Waits twelve seconds while a device search is running, then converts the page state to its
 * timed-out form and passes it, with all callbacks and the sheet state, to the shared
 * search-result handler.
 */
package unnamed

class CardConnectSearchTimeout(
    private val state: StateHolder<ConnectPageState>,
    private val deviceId: String,
    private val viewModel: DeviceConnectionViewModel,
    private val onSearchFound: () -> Unit,
    private val onSearchFailed: () -> Unit,
    private val onConnect: (String) -> Unit,
    private val sheetState: StateHolder<CardConnectSheetState>
) {
    suspend fun execute() {
        // The status is checked only before the delay, so a search that ends during the wait still
        // gets the timeout result.
        if (state.value.status != SearchState.Searching) return
        kotlinx.coroutines.delay(12000)
        val newValue = DevicePairingScreens.updateStateOnTimeout(
            state.value,
            DeviceSearchEvent.SearchTimedOut
        )
        DevicePairingScreens.handleSearchResult(
            deviceId,
            viewModel,
            onSearchFound,
            onSearchFailed,
            onConnect,
            sheetState,
            state,
            newValue
        )
    }
}
