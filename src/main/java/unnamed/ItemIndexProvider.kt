/*
 * Computes the LazyColumn index of the card matching targetKey, or null while the list may still
 * be settling. It builds a task preview from the cards and the leading and trailing toggles, then
 * counts the items that this preview plus followList should produce. The target is looked up first
 * among the visible tasks, then inside each followList group.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * 将目标卡片换算为 LazyColumn 的真实物理 index，即计入 header、"show more/less"
 * 以及各分组项之后得到的值。布局尚未稳定时返回 null。
 */
class ItemIndexProvider(
    private val dataList: SnapshotStateList<TodoCardModel>,
    private val showLeadingActions: MutableState<Boolean>,
    private val showTrailingActions: MutableState<Boolean>,
    private val followList: SnapshotStateList<TodoCardGroup>,
    private val targetKey: String,
    private val activity: RingScope,
    private val lazyListState: BillingItemLoader
) : () -> Int? {

    /**
     * 用视图构建函数计算出当前总共会生成的 item 数（header + 卡 + show more/less
     * + 跟随任务卡）。若这个数与 LazyColumn 当前实际持有的 item 数不一致，说明
     * 物理 index 映射可能还处于过渡期，返回 null。
     */
    override fun invoke(): Int? {
        val leading = showLeadingActions.value
        val trailing = showTrailingActions.value
        val expectedFirstItemCount = buildTaskPreview(
            tasks = dataList,
            showLeading = leading,
            showTrailing = trailing
        ).let { (hasHeader, visibleTasks, showMoreLess) ->
            (if (hasHeader) 1 else 0) +
                visibleTasks.size +
                (if (showMoreLess) 1 else 0)
        }
        // Each group adds its cards plus 2 items, and one final item follows all groups. For
        // example, a 3-item preview with groups of 2 and 4 cards gives 3 + 4 + 6 + 1 = 14.
        val expectedTotalItemCount = expectedFirstItemCount + followList.sumOf { task ->
            task.list.size + 2
        } + 1

        val preview = buildTaskPreview(
            tasks = dataList,
            showLeading = showLeadingActions.value,
            showTrailing = showTrailingActions.value
        )
        val hostIndex = preview.visibleTasks.indexOfFirst { it.id == targetKey }
        val targetIndex: Int? = if (hostIndex != -1) {
            // Visible task i maps to index i + 1.
            hostIndex + 1
        } else {
            var receiverIndex = preview.visibleTasks.size +
                (if (preview.hasHeader) 1 else 0) +
                (if (preview.showMoreLess) 1 else 0)
            var found: Int? = null
            for (task in followList) {
                // +1 为该分组顶部的项。
                receiverIndex += 1
                val cardIndex = task.list.indexOfFirst { it.id == targetKey }
                if (cardIndex != -1) {
                    found = receiverIndex + cardIndex
                    break
                }
                // Skips this group's cards plus one trailing item. For example, a 3-item preview
                // with the target second in the first group gives 3 + 1 + 1 = 5.
                receiverIndex += task.list.size + 1
            }
            found
        }
        // A found index is returned only if the scope is open, its flag equals isActive and the
        // loader holds exactly the expected item count.
        if (targetIndex != null) {
            if (!activity.isClosed && activity.flag.value == activity.isActive &&
                lazyListState.items().size() == expectedTotalItemCount
            ) {
                return targetIndex
            }
        }
        return null
    }
}
