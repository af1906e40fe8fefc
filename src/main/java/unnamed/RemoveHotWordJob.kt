/*
 * Removes a hot word by building a filtered copy and passing it, together with the current list,
 * to HotWordsSheets.fetchHotWords.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lorleto.prirelia.R

suspend fun removeHotWord(
    words: SnapshotStateList<String>,
    context: Context,
    wordToRemove: String,
    removedState: MutableState<Boolean>
) {
    val newWordSet = ArrayList<String>()
    for (word in words) {
        // Drops every duplicate of the word. If the word is absent, the copy has the same contents
        // as words.
        if (word != wordToRemove) {
            newWordSet.add(word)
        }
    }
    val updated = HotWordsSheets.fetchHotWords(
        success = removedState,
        context = context,
        options = RemoveHotWordOptions.DEFAULT,
        wordSet = words,
        wordList = newWordSet
    )
    // The no_hot_words toast is shown only when fetchHotWords reports true.
    if (updated) {
        ToastHelper.showToastResource(context, R.string.no_hot_words)
    }
}
