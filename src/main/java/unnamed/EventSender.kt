package unnamed

import android.os.Handler
import android.os.Looper

/** Runs a screen's click handling after the click itself, on the main thread. */
object EventSender {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun post(event: () -> Unit) {
        mainHandler.post(event)
    }
}
