package unnamed

class SetAllToolPermissions(
    private val viewModel: ConnectAppDetailViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke(): Any? {
        // Applies the enabled flag to every tool at once through the "all" scope.
        return viewModel.getConnector().updateToolPermissions(
            ToolPermissionRequest(
                viewModel.getAuthCode(),
                "all",
                enabled,
                null
            )
        )
    }
}
