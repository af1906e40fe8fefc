/*
 * Sets the Compose state to the given URL first, so readers of that state see it at once, then
 * persists it under the additional-URL key, which DevelopUrlFetcher reads back.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DevelopUrlSaver(
    private val state: MutableState<String>,
    private val context: Context,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        state.value = url
        additionalAppUrlKey.write(context, "", url)
    }
}
