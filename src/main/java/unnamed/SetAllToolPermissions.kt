/*
 * Sends a SetToolPermissionCall for "all" with the given flag, through the view model's connector
 * and auth code.
 */
package unnamed

class SetAllToolPermissions(
    private val viewModel: ConnectAppDetailViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke(): ApiResult<Unit> {
        return viewModel.connector.executeAction(SetToolPermissionCall(viewModel.authCode, "all", enabled))
    }
}
