/*
 * Creates a back-press handler that calls performBackPressed on the caller and, on API 33 and
 * above, registers it with the caller's dispatcher on the main thread.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper

class MainThreadCallableFactory(private val caller: ActivityEvent) : Function0<BackPressedHandler> {
    override fun invoke(): BackPressedHandler {
        val backHandler = BackPressedHandler { ActivityEvent.performBackPressed(caller) }
        // From API 33 on, the handler is hooked up on the main thread.
        if (Build.VERSION.SDK_INT >= 33) {
            // Off the main thread, registration is posted to the main looper, and the handler is
            // returned before that registration runs.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler(Looper.getMainLooper()).post(BackInvokerRegistration(caller, backHandler))
                return backHandler
            }
            caller.dispatcher.register(BackInvokerObserver(caller, backHandler))
        }
        return backHandler
    }
}
