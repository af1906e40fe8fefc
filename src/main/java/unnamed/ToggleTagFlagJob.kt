package unnamed

// TAG ENABLE TOGGLE INVOKE
class ToggleTagFlagJob(
  private val viewModel: AiTopicsRepository,
  private val enabled: Boolean,
) {
  /**
   * Saves the primary flag and passes null for the alternate one.
   */
  suspend fun run() {
    viewModel.saveSettings(enabled, null)
  }
}
