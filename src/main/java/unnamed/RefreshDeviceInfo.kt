package unnamed

class RefreshDeviceInfo(
  private val viewModel: RingOtaViewModel,
) {
  // Queries the selected client, if any; the result is not used.
  suspend fun execute() {
    val client = viewModel.selectedClient.state.value
    val holder = client
    // Does nothing when no client is selected.
    holder?.checkRingReachable()
  }
}
