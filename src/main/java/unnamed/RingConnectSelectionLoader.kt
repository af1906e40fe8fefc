package unnamed

private class RingConnectSelectionLoader(
    private val viewModel: RingConnectViewModel,
) {
    // Falls back to the first known device when none is selected.
    suspend fun unbind() {
        // With neither a selected nor a known device, nothing is forgotten.
        val sn = viewModel.repository.primarySn.value
            ?: viewModel.repository.holders.value.keys.firstOrNull()
            ?: return
        viewModel.repository.forgetDevice(sn)
    }
}
