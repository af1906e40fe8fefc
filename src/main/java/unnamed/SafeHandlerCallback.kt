/*
 * Routes each message to the wrapped callback first, then through reflection to the handler's own
 * handleMessage, and swallows only an IllegalStateException whose message is Broadcast already
 * finished.
 */
package unnamed

import android.os.Handler
import android.os.Message
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Handler callback that falls back to the handler's own handleMessage and ignores
 * "Broadcast already finished" errors.
 */
class SafeHandlerCallback(
    val handler: Handler,
    val callback: Handler.Callback?,
) : Handler.Callback {

    /**
     * The method is looked up on the handler's runtime class only, so that class must declare
     * handleMessage(Message), or construction throws NoSuchMethodException.
     */
    val handleMethod: Method =
        handler.javaClass.getDeclaredMethod("handleMessage", Message::class.java).apply {
            isAccessible = true
        }

    override fun handleMessage(msg: Message): Boolean {
        try {
            if (callback == null || !callback.handleMessage(msg)) {
                handleMethod.invoke(handler, msg)
                return true
            }
        } catch (e: InvocationTargetException) {
            val inner = e.cause ?: e
            if (inner !is IllegalStateException || inner.message != "Broadcast already finished") {
                throw inner
            }
        } catch (e: IllegalStateException) {
            if (e.message != "Broadcast already finished") {
                throw e
            }
        }
        // Returning true tells Handler not to run its own handleMessage again.
        return true
    }
}
