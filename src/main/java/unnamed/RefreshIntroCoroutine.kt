package unnamed

class RefreshIntroCoroutine(
    private val viewModel: SettingsRingIntroViewModel
) : SuspendInvoker {
    /**
     * Suspend body that asks the intro view model to refresh its devices.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope3) {
        viewModel.refreshDevices()
    }
}
