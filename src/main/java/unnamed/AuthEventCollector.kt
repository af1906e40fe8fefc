/*
 * Handles app events from a flow: a LogoutEvent clears the stored session, an AppVersionEvent is
 * ignored and any other type throws. On logout it checks the event's expectedToken against the
 * stored access token, logs the prior state, makes the one-time push unregister bounded by 3000
 * ms, checks the token again, increments SyncManager.logoutGeneration, calls prefs.logout() and
 * posts LoginChanged.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

class AuthEventCollector(
    private val context: Context,
) : FlowCollector<AppEvent> {
    override suspend fun emit(value: AppEvent) {
        when (value) {
            is LogoutEvent -> {
                val expectedToken = value.expectedToken
                // A null expectedToken logs out unconditionally, while a non-null one that differs
                // from the stored token turns the event into a no-op.
                if (expectedToken != null && expectedToken != context.getPreferences().getAccessToken()) {
                    return
                }
                val prefs = context.getPreferences()
                val previousUid = prefs.uid()
                logMessage(
                    "AuthLogout passive logout event received: uid=$previousUid, isLogin=${prefs.isLogin}, " +
                        "hasAccessToken=${prefs.getAccessToken().isNotEmpty()}, hasProfile=${prefs.profile() != null}",
                    "OnPrireLia",
                )
                val pushManager = PushManager.getInstance(context)
                // Push is unregistered only on the first attempt; later ones are skipped.
                if (!pushManager.passiveLogoutUnregisterAttempted.compareAndSet(false, true)) {
                    logMessage("push passive logout unregister skipped: already attempted", "OnPrireLia")
                } else {
                    runWithTimeout(3000L, PassiveLogoutUnregisterTask(pushManager, null))
                }
                // Checked again after the unregister step, which may take up to 3000 ms, so a
                // token that changed meanwhile still cancels the logout.
                if (expectedToken != null && expectedToken != context.getPreferences().getAccessToken()) {
                    return
                }
                // Read before prefs.logout() so the LoginChanged event carries the uid from before
                // the logout.
                val uid = prefs.uid()
                SyncManager.logoutGeneration.incrementAndGet()
                prefs.logout()
                // Tell listeners the user is now logged out.
                EventBus.getInstance()
                    .post(SyncEvent.LoginChanged(isLogin = false, uid = uid))
                logMessage(
                    "AuthLogout passive logout completed: previousUid=$uid",
                    "OnPrireLia",
                )
            }
            is AppVersionEvent -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
