/*
 * Saves one note. It first reserves a memo id when it can, then flags saving while the view model
 * call runs and reports progress. On failure it shows a toast after a two-second delay.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorleto.prirelia.R

internal suspend fun saveNoteMemoCoroutine(
    context: Context,
    id: String,
    saving: MutableState<Boolean>,
    progress: MutableState<Float>,
    viewModel: NoteDetailViewModel,
    note: State<String>
) {
    val memoStore = MemoStore.instance
    val selfId = AppContainer2.getInstance(context).uid()
    var memoId: Long? = null

    // The lock keeps the counter increment and the entry write together. For example, a counter of
    // 4 stores entry 5 under the memo key for this id.
    synchronized(memoStore) {
        // If the id is empty or there is no uid, memoId stays null.
        if (id.isNotEmpty() && !selfId.isNullOrEmpty()) {
            val next = memoStore.counter + 1L
            memoStore.counter = next
            memoStore.entries[MemoStore.key("memo", id)] = MemoStore.Entry(next, selfId)
            memoId = next
        }
    }

    saving.value = true
    progress.value = 0f
    val ok = viewModel.removeNote(id, note.value, { progress.value = it }, memoId)
    if (!ok) {
        delayFor(2000)
        Toaster.showStringResource(context, R.string.update_failed, context)
    }
    // This line is only reached if removeNote returns normally.
    saving.value = false
}
