/*
 * Waits up to 10 seconds for FirebaseAuth, then calls needUiContext only if the activity is alive
 * and shellAsset still treats container as current. A timeout, null or exception shows a retry
 * toast instead.
 */
package unnamed

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

internal class FirebaseAuthRequester(
    private val activity: Activity,
    private val shellAsset: UserSessionManager,
    private val container: Long,
    private val needUiContext: (FirebaseAuth) -> Unit,
    private val pace: MutableSet<String>,
    private val destination: String
) {
    internal suspend fun run() {
        try {
            val auth = withTimeoutOrNull(10_000L) {
                FirebaseAuthFetchContinuation().run()
            }

            if (activity.isFinishing || activity.isDestroyed) return
            if (!shellAsset.isSessionCurrent(container)) return

            if (auth != null) {
                needUiContext(auth)
            } else {
                ToastHelper.showToast(activity, "登录服务暂不可用，请稍后重试")
            }
        } catch (err: CancellationException) {
            // Rethrown so cancellation of the lifecycle scope stops the coroutine.
            throw err
        } catch (err: Exception) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                ToastHelper.showToast(activity, "登录服务暂不可用，请稍后重试")
            }
        } finally {
            // Always frees destination in pace, so the stage can be requested again.
            pace.remove(destination)
        }
    }
}
