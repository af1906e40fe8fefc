package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * Scrolls the note detail list to the item that matches the search target, first by id and
 * then by the search keywords. Chat notes scroll to the matching message group, content and
 * audio notes to the matching memo, and any other type to the top of the list.
 */
suspend fun scrollToSearchResult(
    viewModel: NoteDetailViewModel,
    noteState: State<NoteRecord?>,
    messageGroups: ArrayList<MessageGroup>,
    messages: List<MemoSource>,
    listState: LazyListState,
    inputTopInset: Boolean
) {
    val query = viewModel.title ?: return
    val noteType = viewModel.content
    val targetId = viewModel.folderName

    if (query.isBlank()) return
    // A dirty note stops here unless its type is content, chat or audio.
    if (viewModel.isDirty && noteType != "content" && noteType != "chat" && noteType != "audio") return

    val note = noteState.value ?: return
    // Splits on runs of whitespace and drops blanks, so " a  b " gives ["a", "b"]; the query is
    // not blank, so the list is never empty.
    val keywords = query.split(Regex("\\s+")).filter { it.isNotBlank() }

    if (noteType == "chat") {
        var index = messageGroups.indexOfFirst { msg ->
            msg.groupId == targetId || msg.cards.any { it.pendingAction?.id == targetId }
        }

        // Fallback: find by keywords in cards
        if (index < 0) {
            index = messageGroups.indexOfFirst { msg ->
                msg.cards.any { card ->
                    keywords.all { kw -> card.titleState.value.contains(kw, ignoreCase = true) }
                }
            }
        }

        if (index < 0) return
        delay(80)
        // The group index is passed unchanged, unlike the memo path, which adds one.
        scrollTo(noteState, messages, inputTopInset, listState, index, null)
        return
    }

    if (noteType == "content" || noteType == "audio") {
        // When the target is the note itself, the match is the message without a memoId.
        val isMainIncome = targetId == note.id
        var messageIndex = messages.indexOfFirst { msg ->
            if (isMainIncome) msg.memoId == null else msg.memoId == targetId
        }

        // Fallback: search by keywords in content or text
        if (messageIndex < 0) {
            messageIndex = messages.indexOfFirst { msg ->
                keywords.all { kw ->
                    msg.content.contains(kw, ignoreCase = true) ||
                    msg.text.contains(kw, ignoreCase = true)
                }
            }
        }

        // Display index is one past the matched message
        val displayIndex = if (messageIndex < 0) 0 else messageIndex + 1

        delay(80)
        // Skips the scroll when the index falls outside the current item count.
        if (displayIndex >= 0 && displayIndex < listState.layoutInfo.totalItemsCount) {
            listState.animateScrollToItem(displayIndex)
        }
        return
    }

    // Generic fallback: scroll to top
    delay(80)
    if (listState.layoutInfo.totalItemsCount > 0) {
        listState.animateScrollToItem(0)
    }
}
