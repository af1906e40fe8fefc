/*
 * Suspends while loadAppUrlType runs, then writes its result into the shared Compose state,
 * overwriting whatever value it held before.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DevelopUrlLoader(
    private val state: MutableState<AppUrlType?>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        state.value = loadAppUrlType(context)
    }
}
