/*
 * Passes the client's transfer-state flow, or a fallback flow, into the collector through
 * CollectUtils.emitAll.
 */
package unnamed

class WifiTransferStateCollector {
    suspend operator fun invoke(
        collector: Emitter<WifiRestoreState>,
        viewModel: Any?,
    ) {
        // A null viewModel or a null flow falls back to FlowOfList holding ConnectionState4.Off.
        val initialStatus =
            (viewModel as CardLinkClient?)
                ?.transferStateFlow()
                ?: FlowOfList(ConnectionState4.Off)
        CollectUtils.emitAll(collector, initialStatus)
    }
}
