package unnamed

import android.content.Context

// 协程：通过 EventUtils 记录 nofirst_launch 事件
class LogFirstLaunchJob(private val context: Context) {
    suspend fun run() {
        // Logs with the application context, whatever kind of context was passed in.
        EventUtils.logEventSimple(context.applicationContext, "nofirst_launch")
    }
}
