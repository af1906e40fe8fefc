/*
 * Clears the player's selection state. When a restore is pending and canRestore allows it, picks
 * the last found item that still has a non-empty text range and launches a coroutine that keeps
 * asking the selection behavior to select it. The Ref holders carry the chosen text, range and key
 * out of the search loops into the launch check. pendingRestore is reset at the end on every path,
 * so one request leads to at most one restore attempt.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class ClearAndFindLastMatchAction(private val owner: PlayerState) : Function0<Unit> {
    override fun invoke() {
        with(owner) {
            // Selection is wiped before the search, so a skipped or failed restore still leaves
            // nothing selected.
            cleared = true
            reset()
            startState.value = null
            endState.value = null

            if (pendingRestore && canRestore()) {

                val annotatedString = Ref.ObjectRef<CharSequence>()
                val textRange = Ref.ObjectRef<TextRange>()
                val clueType = Ref.LongRef()

                val found = textLayout.findItems(currentQuery())
                // Starting the iterator at size makes previous() walk from the end; after
                // previous() returns the item at index 2 of three, nextIndex() is 2, so startIndex
                // names that item.
                val lastIndex = found.listIterator(found.size)
                var startIndex = -1

                while (lastIndex.hasPrevious()) {
                    val item = lastIndex.previous()
                    val range = textLayout.lookup()[item.key()]
                    // Items missing from lookup, or whose range starts and ends at the same
                    // offset, are passed over; if none qualifies, startIndex stays -1 and nothing
                    // is restored.
                    if (range != null && range.first.offset != range.second.offset) {
                        startIndex = lastIndex.nextIndex()
                        break
                    }
                }

                if (startIndex != -1) {
                    // offset here is the item's position in found, not a text offset; the first
                    // item with a range at or after startIndex wins, which is the item the
                    // backward scan chose.
                    for ((offset, clueItem) in found.withIndex()) {
                        val range = textLayout.lookup()[clueItem.key()] ?: continue

                        val start = clueItem.text
                        val end = TextRangeUtils.packRange(range.first.offset, range.second.offset)
                        val isSelected = offset >= startIndex
                        val clueKey = clueItem.key()

                        if (isSelected) {
                            annotatedString.element = start
                            textRange.element = TextRange(end)
                            clueType.element = clueKey
                            break
                        }
                    }
                }

                val clue = annotatedString.element
                val target = textRange.element

                // A zero key counts as no match, the same as the LongRef default, and empty text
                // is rejected too.
                if (clue != null && target != null && clueType.element != 0L && clue.length > 0) {
                    // With no coroutineScope nothing is launched, but pendingRestore is still
                    // cleared below.
                    coroutineScope?.launch {
                        scopeLogFileWriter()
                        // The 64-bit key is split into its upper 32 bits as one argument and its
                        // lower 32 bits as an Int, so 0x0000000500000007 becomes 5 and 7. The loop
                        // repeats while selectMatch returns true, and scopeLogFileWriter runs
                        // before each attempt.
                        while (selectionBehavior().selectMatch(
                                target.start,
                                target.end,
                                target.length,
                                (clueType.element shr 32),
                                (clueType.element and 0xFFFFFFFFL).toInt(),
                                0
                            )
                        ) {
                            scopeLogFileWriter()
                        }
                    }
                }
            }

            pendingRestore = false
        }
    }
}
