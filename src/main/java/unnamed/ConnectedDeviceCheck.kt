package unnamed

/**
 * Checks that the view model's session key matches [address] and that it is connected
 */
class ConnectedDeviceCheck(
  private val viewModel: CardRecordingDataViewModel,
  private val address: String,
) : Function0<Boolean> {
  /**
   * True only when the session key matches and the state is Connected.
   */
  override fun invoke(): Boolean =
    viewModel.buildSessionKey() == address && viewModel.connectionState.value == ConnectionState5.Connected
}
