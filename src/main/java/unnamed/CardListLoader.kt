/*
 * Schedules a prefetch for every line item at a start position, reading the pinned or live layout
 * while snapshot reads are not observed; all offset collectors share one counter.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class CardListLoader(private val config: ListConfig) {

    fun loadItems(start: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Read the layout without registering snapshot read observation
        val snapshot = y2v.a()
        val readObserver = snapshot?.e()
        val previous = y2v.b(snapshot)
        try {
            // The pinned layout is used when usePinnedLayout is set, and a null layout yields an
            // empty list.
            val layoutInfo = if (config.usePinnedLayout) config.pinnedLayout else config.layoutState.value
            if (layoutInfo != null) {
                val ref = Ref.IntRef()
                // A single counter starting at 1 is handed to every collector built below.
                ref.element = 1
                val entries = layoutInfo.lineItems.invoke(start)
                val size = entries.size
                for (index in 0 until size) {
                    val entry = entries[index]
                    list.add(
                        config.prefetcher.schedule(
                            entry.first,
                            entry.second,
                            false,
                            ItemOffsetCollector(null, ref, entries, start, layoutInfo)
                        )
                    )
                }
            }
        } finally {
            // Sits in finally so it runs even when reading the layout or scheduling throws.
            y2v.d(snapshot, previous, readObserver)
        }
        return list
    }
}
