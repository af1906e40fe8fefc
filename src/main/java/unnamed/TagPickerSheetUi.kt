/*
 * Builds a tag picker action sheet and the hashtag insertion it uses. TagPickerActionSheet shows
 * FlatActionSheet while state.loading is true, keeps the text field value and two tag lists across
 * recompositions, and hands them to TagPickerContent with a shared coroutine scope and auto-save
 * worker. Dismissing the sheet clears the loading flag. SuggestedTagRow lays out a title over a
 * wrapping row of clickable tags. insertHashtag replaces the hashtag at the cursor, or else the
 * selection, with a chosen tag and moves the cursor after it.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

@Composable
fun TagPickerActionSheet(
    state: LoadingStateHolder3,
    loadTags: suspend () -> List<String>,
    searchTags: suspend (String) -> List<String>,
    onCancel: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onTap: () -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same worker survives recomposition.
    val autoSaveWorker = remember { AutoSaveWorker() }
    // Keyed on scope and state, so the lambda is rebuilt only when either changes; the flag is
    // cleared inside a launched coroutine.
    val onDismiss = remember<() -> Unit>(coroutineScope, state) {
        { coroutineScope.launch { state.loading.value = false } }
    }

    FlatActionSheet(state.loading.value, true, onDismiss = onDismiss) {
        // 标签输入状态
        val tagInputValue = remember { mutableStateOf(TextFieldValue()) }

        // Snapshot lists, so composables reading them recompose when they are cleared or refilled.
        val suggestions = remember { mutableStateListOf<String>() }
        val keywords = remember { mutableStateListOf<String>() }

        TagPickerContent(
            state = state,
            autoSave = autoSaveWorker,
            scope = coroutineScope,
            tagState = tagInputValue,
            suggestions = suggestions,
            keywords = keywords,
            loadTags = loadTags,
            searchTags = searchTags,
            onCancel = onCancel,
            onConfirm = onConfirm,
            onTap = onTap,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SuggestedTagRow(
    title: String,
    suggestions: SnapshotStateList<String>,
    onItemClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp, end = 16.dp
        ), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = colorResource(R.color.prirelia_gray_white),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )

        Spacer(Modifier.height(12.dp))

        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            suggestions.forEach { tag ->
                Text(
                    text = tag,
                    modifier = Modifier.clickable { onItemClick(tag) }
                )
            }
        }
    }
}

fun insertHashtag(onCancel: () -> Unit, state: MutableState<TextFieldValue>, tag: String) {
    onCancel()
    val current = state.value
    val text = current.text
    val tagToInsert = tag.removePrefix("#")
    val hashtagInfo = findHashtagAtCursor(current)
    // With no hashtag found, the current selection is replaced; range.last is inclusive, so one is
    // added for the exclusive end.
    val tagStart = hashtagInfo?.range?.first ?: current.selection.start
    val tagEnd = hashtagInfo?.range?.last?.plus(1) ?: current.selection.end
    val before = text.substring(0, tagStart)
    val after = text.substring(tagEnd)
    // Example: text "hi" with the cursor at 2 and no hashtag found gives before "hi" and after "",
    // so insertText is " #cat #" and the text becomes "hi #cat #" with the cursor at 9.
    val needPrefixSpace = before.isNotEmpty() && before.last().isWhitespace().not()
    // A trailing " #" is added only at the end of the text, starting a new hashtag after the
    // inserted one.
    val needSuffixSpace = after.isEmpty()
    val insertText = buildString {
        if (needPrefixSpace) append(" ")
        append("#")
        append(tagToInsert)
        if (needSuffixSpace) append(" #")
    }
    val newText = buildString {
        append(before)
        append(insertText)
        append(after)
    }
    // The cursor lands right after the inserted text, before whatever followed the replaced range.
    val newCursor = before.length + insertText.length
    state.value = TextFieldValue(text = newText, selection = TextRange(newCursor))
}
