/*
 * Suspends until the additional-URL key's flow emits its first value, then returns that value, or
 * an empty string when it is null.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class DevelopUrlFetcher(
    private val context: Context,
) : suspend (CoroutineScope) -> String {
    override suspend operator fun invoke(scope: CoroutineScope): String = additionalAppUrlKey.read(context, "").first() ?: ""
}
