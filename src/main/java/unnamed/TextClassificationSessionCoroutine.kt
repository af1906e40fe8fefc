/*
 * Runs a block against a text classification session cached on the holder. Under the holder's
 * mutex, it reuses the cached classifier unless that classifier is destroyed. Otherwise it creates
 * and caches a new session, allowing 300 ms. The block then gets 200 ms, and a timeout at either
 * step returns null.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

class TextClassificationSessionCoroutine(private val holder: TextClassifierImpl, private val block: suspend (TextClassifier) -> Any?) {

    suspend operator fun invoke(): Any? {

        var tc: TextClassifier? = null
        // The lock stops concurrent callers from each creating their own session.
        holder.mutex.withLock {
            tc = holder.classifier?.takeIf { !it.isDestroyed }
                ?: withTimeoutOrNull(300) {
                    // Open a new classification session and cache it on the holder
                    val context: Context = holder.context
                    // Only the first two ordinals map to a widget type; any other ordinal throws.
                    val widgetType = when (holder.widgetType.ordinal) {
                        0 -> "edittext"
                        1 -> "textview"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val session = context.getSystemService(TextClassificationManager::class.java)
                        .createTextClassificationSession(TextClassificationContext.Builder(context.packageName, widgetType).build())
                    holder.classifier = session
                    session
                }
        }

        // The block runs after the lock is released.
        return withTimeoutOrNull(200) {
            tc?.run {
                block(this)
            }
        }
    }
}
