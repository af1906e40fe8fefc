/*
 * Loads user preferences on the IO dispatcher, then publishes either the preset queries or, when
 * none have text, up to three random categories, and marks loading finished.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.AskViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuggestedQueriesLoader(
    private val viewModel: AiAgentChatViewModel.CoroutineScopeHolder,
    private val askViewModel: AskViewModel
) {
    suspend fun load() {
        val config = withContext(Dispatchers.IO) {
            askViewModel.sessionRepository.fetchUserPreferences()
        }
        val allQueries = config?.queries ?: emptyList()
        // Blank preset queries are dropped; a null config yields empty lists.
        val validQueries = allQueries.filterNot { it.query.isBlank() }
        viewModel.queries.value = validQueries
        viewModel.categories.value = if (validQueries.isNotEmpty()) {
            // 有预设提问，不需要随机推荐
            emptyList()
        } else {
            val recommended = config?.categories ?: emptyList()
            val mapped = recommended
                .map { category ->
                    val queries = (category.queries ?: emptyList())
                        .filter {
                            // A suggestion stays if its query or its detail has text; categories
                            // left with none become null and are removed.
                            !it.query.isBlank() || !it.detail.isNullOrBlank()
                        }
                    if (queries.isNotEmpty()) {
                        category.copy(queries = queries)
                    } else {
                        null
                    }
                }
                .filterNotNull()
                .shuffled()
                .take(3)

            mapped
        }
        viewModel.error.value = null
        viewModel.isLoaded.value = true
        viewModel.isLoading.value = false
    }
}
