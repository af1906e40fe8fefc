/*
 * Asks the ConfigManager obtained from its factory for this context to reload its configuration.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class FetchProductsCoroutine(private val context: Context) {
    suspend operator fun invoke(scope: CoroutineScope) {
        ConfigManager.factory
            .get(context)
            .reloadConfig()
    }
}
