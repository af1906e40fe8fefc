/*
 * Suspending task that first runs clipboardSetText, then has typewriterPlayer type an empty string
 * while progress goes through a ProgressCallback. The validator it passes accepts null or empty
 * input and otherwise defers to HotWordsSheets.validateHotWords.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList

class HotWordsLibCoroutine(
    private val clipboardSetText: () -> Unit,
    private val typewriterPlayer: TypewriterPlayer,
    private val progress: (Int) -> Unit,
    private val context: Context,
    private val text: SnapshotStateList<String>,
    private val handedNumber: Int,
    private val importing: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        clipboardSetText()
        val callback = ProgressCallback(progress)
        // Non-empty input is checked against the shared text list, handedNumber and importing
        // state; the result decides acceptance.
        typewriterPlayer.typeText("", callback) { input ->
            // 空输入直接视为通过
            if (input == null || input.length == 0) true
            else HotWordsSheets.validateHotWords(
                context,
                text,
                handedNumber,
                importing,
                null,
                input
            )
        }
    }
}
