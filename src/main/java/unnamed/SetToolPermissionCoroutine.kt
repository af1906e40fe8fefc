/*
 * Sends the view model's auth code and the tool's code and enabled flag through its connector, and
 * returns the resulting ApiResult.
 */
package unnamed

suspend fun setToolPermissionCoroutine(
    viewModel: ConnectAppDetailViewModel,
    tool: AgentTool,
    enabled: Boolean
): ApiResult<Unit> {
    val connector = viewModel.connector
    val authCode = viewModel.authCode
    val code = tool.code
    return connector.executeAction(SetToolPermissionCall(authCode, code, enabled))
}
