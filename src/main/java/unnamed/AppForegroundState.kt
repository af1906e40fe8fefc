package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the app is in the foreground; BaseApplication sets it on the process's start and stop. */
val appForegroundState = MutableStateFlow(false)

/** The same, read without a flow. */
object VisibilityState {
    @Volatile
    var visible = false
}
