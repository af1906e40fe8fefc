/*
 * Emits null to the position source first, then opens the hot-words clear dialog using the scope,
 * visibility state, selected words, context and query captured at construction.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

class HotWordsLibraryLoader(
    val position: PositionSourceState,
    val query: String,
    val context: Context,
    val scope: CoroutineScope,
    val selectedWord: SnapshotStateList<String>,
    val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        position.emit(null)
        HotWordsSheets.showClearDialog(scope, visibleState, selectedWord, context, query)
    }
}
