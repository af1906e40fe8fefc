/*
 * Suspending wrapper that forwards the host to CardWifiPermissionFragment's permission request.
 */
package unnamed

class AwaitWifiPermissionsSuspend(private val viewModel: PermissionHost) {
    suspend fun invoke() = CardWifiPermissionFragment.Companion.requestPermission(viewModel)
}
