package unnamed

// TAG ALT ENABLE TOGGLE INVOKE
class ToggleTagFlagAltJob(
  private val viewModel: AiTopicsRepository,
  private val enabled: Boolean,
) {
  /**
   * Saves the alternate flag and passes null for the primary one.
   */
  suspend fun run() {
    viewModel.saveSettings(null, enabled)
  }
}
