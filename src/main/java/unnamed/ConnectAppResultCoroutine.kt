/*
 * Sends the connector request for the view's provider, expecting a ConnectAuthResponse, and casts
 * the untyped result to the typed ApiResult2.
 */
package unnamed

suspend fun ConnectAppResultCoroutine(viewModel: SettingsConnectAppDetailViewModel, view: AgentPluginConnectionView): ApiResult2<ConnectAuthResponse> {
    return viewModel.connector.request(
        ConnectAuthResponse::class.java,
        ConnectConnectorContinuation(
            view.provider,
            null
        )
    ) as ApiResult2<ConnectAuthResponse>
}
