/*
 * Compose state for a search mode, selection set and loading flag, plus a shared flow that
 * delivers a TopicRecord; callers set mode and selection, then suspend for the next emission.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

internal class ModeState {
        val loadingFlag: MutableState<Boolean> = mutableStateOf(false)
        val modeState: MutableState<SearchMode> = mutableStateOf(SearchMode.SMART)
        val selectionState: MutableState<Set<Any>> = mutableStateOf(emptySet())
        val eventFlow = MutableSharedFlow<TopicRecord>()

        suspend fun selectAndAwait(mode: SearchMode, set: Set<Any>): TopicRecord {
            modeState.value = mode
            selectionState.value = set
            loadingFlag.value = true
            // With no replay, only records emitted after first() subscribes count; finally clears
            // the loading flag even if the wait is cancelled or throws.
            val result = try { eventFlow.first() } finally { loadingFlag.value = false }
            return result
        }
    }
