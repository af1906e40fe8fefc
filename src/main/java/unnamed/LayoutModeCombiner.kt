/*
 * Picks the layout mode: an override stored under the snapshot's topicId wins, otherwise the
 * snapshot's own mode is used.
 */
package unnamed

internal class LayoutModeCombiner {
    operator fun invoke(
        layoutKey: LayoutSnapshot,
        layoutOverrides: Map<String, PendingLayoutSelection>,
    ): LayoutMode {
        return layoutOverrides[layoutKey.topicId]
            ?.snapshot
            ?.mode
            ?: layoutKey.mode
    }
}
