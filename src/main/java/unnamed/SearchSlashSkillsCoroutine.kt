/*
 * Fetches up to 20 recent and 50 enabled skills from the view model's cache store in parallel on
 * the IO dispatcher, converts each to skill items, then stores the pair on the view model.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.searchSlashSkillsCoroutine(viewModel: AskViewModel2): Pair<Any?, Any?> {
    // A null listing falls back to an empty list before conversion.
    val deferredRecents = async(Dispatchers.IO) {
        AskViewModel2.toSkillItems(
            viewModel,
            viewModel.cacheStore.listSkills("recents", null, 20)?.items ?: emptyList()
        )
    }
    val deferredEnabled = async(Dispatchers.IO) {
        AskViewModel2.toSkillItems(
            viewModel,
            viewModel.cacheStore.listSkills("enabled", null, 50)?.items ?: emptyList()
        )
    }
    // The first slot holds recents and the second holds enabled.
    val result = Pair(deferredRecents.await(), deferredEnabled.await())
    viewModel.cachedRecommendations = result
    return result
}
