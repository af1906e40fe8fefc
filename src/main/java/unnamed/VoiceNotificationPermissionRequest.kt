/*
 * Asks for the notification permission, skipping below Android 13 or when it is already granted.
 * Otherwise, between execute and accept on permissionMutex, it checks again, honours a stored
 * denial flag, launches the request and awaits one result. A denial is saved so later calls return
 * false without asking.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.os.Build
import kotlinx.coroutines.flow.first

/**
 * 通知权限申请流程。
 *
 * @property context Android 应用上下文。
 * @property permissionMutex 通知权限申请互斥锁。
 * @property launcher 权限申请器。
 * @property resultHandler 权限结果接收器。
 */
internal class VoiceNotificationPermissionRequest(
    private val context: Context,
    private val permissionMutex: SuspendAction2,
    private val launcher: LauncherResultObserver<String, Boolean>,
    private val resultHandler: SuspendingSink<Boolean>
) {
    /**
     * 执行通知权限申请。
     *
     * @return 通知权限是否可用。
     */
    internal suspend operator fun invoke(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        if (NotificationPermission.isNotificationGranted(context)) {
            return true
        }

        // The second grant check inside catches a grant that happened while waiting here.
        permissionMutex.execute()
        try {
            if (NotificationPermission.isNotificationGranted(context)) {
                return true
            }
            val sharedPreferences = context
                .getSharedPreferences("voice_input_permissions", Context.MODE_PRIVATE)
            val hasRequestedNotificationPermission = sharedPreferences
                .getBoolean("notification_permission_denied", false)
            if (hasRequestedNotificationPermission) {
                return false
            }

            launcher.onResult(Manifest.permission.POST_NOTIFICATIONS)
            // Suspends until the sink emits its first value after the launch.
            val granted = resultHandler.first()
            if (!granted) {
                sharedPreferences.edit()
                    .putBoolean("notification_permission_denied", true)
                    .apply()
            }
            return granted
        } finally {
            // Runs on every exit, including the early returns inside try.
            permissionMutex.accept(null)
        }
    }
}
