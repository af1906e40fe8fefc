/*
 * Emits null to the playback state, then types placeholder text, checking each word the typer
 * reports through a validation callback.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal suspend fun HotWordsLibraryCoroutine(
    playbackState: PositionSourceState,
    stringResourceProvider: TypewriterPlayer,
    placeholderText: String,
    context: Context,
    filteredHotWords: SnapshotStateList<String>,
    index: Int,
    value: MutableState<Boolean>,
) {
    // This finishes before typing starts, so collectors see null first.
    playbackState.emit(null)
    // The callback accepts a null or empty word at once and skips validation; otherwise
    // validateHotWords decides, using the context, filtered list, index, flag and placeholder.
    stringResourceProvider.typeText(
        placeholderText = placeholderText,
        null,
        onPlaceholderShown = { newHotWord ->
            newHotWord.isNullOrEmpty() || HotWordsSheets.validateHotWords(
                context,
                filteredHotWords,
                index,
                value,
                placeholderText,
                newHotWord
            )
        }
    )
}
