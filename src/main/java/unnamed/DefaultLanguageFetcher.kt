/*
 * Suspends until defaultLanguageFlow(context, key) emits once, then returns that first value.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.first

class DefaultLanguageFetcher(
    private val context: Context,
    private val key: String,
) {
    suspend fun fetchDefaultLanguage(): String {
        return defaultLanguageFlow(context, key).first()
    }
}
