package unnamed

suspend fun setToolPermissionCoroutine(
    viewModel: ConnectAppDetailViewModel,
    tool: AgentTool,
    enabled: Boolean
): Any? {
    val connector = viewModel.connector
    val authCode = viewModel.authCode
    val code = tool.code
    return connector.execute(SetToolPermissionCall(authCode, code, enabled, null))
}
