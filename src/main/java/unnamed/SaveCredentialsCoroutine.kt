/*
 * Suspending step that saves the credentials under the view model's auth code through its
 * connector.
 */
package unnamed

class SaveCredentialsCoroutine(private val viewModel: ConnectAppDetailViewModel, private val credentials: Map<String, String>) {

    suspend operator fun invoke(): ApiResult<Unit> {
        return viewModel.connector.executeAction(saveConnectorCredentials(viewModel.authCode, credentials))
    }
}
