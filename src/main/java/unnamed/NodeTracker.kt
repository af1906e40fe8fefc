package unnamed

import androidx.compose.ui.Modifier

/**
 * Tracks a tree of [ZxlNodeCallback] records for [Modifier3.ModifierNodeImpl] nodes as they are
 * registered, dispatched to and removed.
 *
 * @property host the RectF2 associated with this tracker
 */
internal class NodeTracker(
    private val host: RectF2
) {
    /**
     * State flag set while the tracker is dispatching an event to its records.
     */
    private var dispatching = false

    /**
     * Nodes whose removal was requested during an active dispatch pass.
     */
    private val removals = ArrayList<Modifier.ModifierNodeImpl>()

    /**
     * Set when a cancel was requested during an active dispatch pass.
     */
    private var rerunPending = false

    /**
     * Root of the record tree.
     */
    private val records = ItemSelectionChecker()

    /**
     * Records collected for each id during [register].
     */
    private val recordsByTime = LongSparseMap<ArrayList<ZxlNodeCallback>>(10)

    /**
     * When set, the root records are only cleared after the current dispatch pass.
     */
    private var disposePending = false

    /**
     * Set when removals were queued during an active dispatch pass.
     */
    private var removalPending = false

    /**
     * Registers [animationNodes] for [time], reusing matching records along the existing path for
     * as long as possible. When [animated] is set, every root record is then pruned against the
     * records collected for each id.
     */
    fun register(time: Long, animationNodes: List<Modifier.ModifierNodeImpl>, animated: Boolean) {
        // The walk starts at the root. While `sharing` holds, each node reuses a matching child
        // record, so a registration shares the longest common prefix with existing paths.
        var current: ItemSelectionChecker = records
        var sharing = true
        for (index in animationNodes.indices) {
            val node = animationNodes[index]
            // Detached nodes are skipped, so the next attached node is nested under the last
            // attached node's record.
            if (!node.isAttached) continue
            // Wire detach callbacks so call sites can remove records eagerly.
            node.detachCallback = {
                removeTarget(node)
            }

            // Example: with an existing path A→B, registering A,C,D reuses A (adding `time` to its
            // ids), then creates C under A and D under C.
            val record =  if (sharing) {
                current.list.firstOrNull { it.target == node }.let { existing ->
                    if (existing != null) {
                        existing.matched = true
                        existing.ids.add(time)
                        if (animated) {
                            recordsByTime.getOrPut(time) { ArrayList() }.add(existing)
                        }
                        existing
                    } else {
                        // After the first miss, every later node gets a fresh record, even if an
                        // identical one exists deeper in the tree.
                        sharing = false
                        ZxlNodeCallback(node).also {
                            it.ids.add(time)
                            if (animated) {
                                recordsByTime.getOrPut(time) { ArrayList() }.add(it)
                            }
                            current.list.add(it)
                        }
                    }
                }
            } else {
                ZxlNodeCallback(node).also {
                    it.ids.add(time)
                    if (animated) {
                        recordsByTime.getOrPut(time) { ArrayList() }.add(it)
                    }
                    current.list.add(it)
                }
            }
            // The next node's record goes under this one, so the list becomes a single chain.
            current = record
        }

        // Each root record is pruned against the records collected for every id in this call.
        if (animated) {
            for (index in 0 until recordsByTime.size()) {
                val captures = recordsByTime.keyAt(index)
                val nodes = recordsByTime.valueAt(index)
                for (capture in records.list) {
                    capture.prune(captures, nodes)
                }
            }
        }
        // Cleared on every call, so collected records never carry over to the next registration.
        recordsByTime.clear()
    }

    /**
     * Dispatches [detachedNodes] to all records and returns whether any record handled it.
     */
    fun applyChanges(detachedNodes: DispatchEvent, forceRerun: Boolean): Boolean {
        // When the check reports no change, nothing is dispatched and the result is false.
        val changed = records.check(detachedNodes.changes, host, detachedNodes, forceRerun)
        if (changed) {
            // While this is set, removeTarget and flushPending queue their work instead of
            // changing records.list during the loops below.
            dispatching = true
            var requiresRevalidate = false
            for (record in records.list) {
                // handleEvent is called first, so every record still receives the event after an
                // earlier one returned true.
                if (record.handleEvent(detachedNodes, forceRerun) || requiresRevalidate) {
                    requiresRevalidate = true
                }
            }
            var shouldDispose = false
            for (record in records.list) {
                if (record.finishEvent(detachedNodes) || shouldDispose) {
                    shouldDispose = true
                }
            }
            records.remove(detachedNodes)
            val shouldRevalidate = requiresRevalidate || shouldDispose
            // Cleared before the deferred work runs, so removeTarget and flushPending act
            // immediately instead of queueing again.
            dispatching = false

            // Apply the work that was deferred while dispatching.
            if (removalPending) {
                removalPending = false
                val length = removals.size
                for (i in 0 until length) {
                    removeTarget(removals[i])
                }
                removals.clear()
            }
            if (rerunPending) {
                rerunPending = false
                flushPending()
            }

            // Runs last, after deferred removals and cancels have seen the records.
            if (disposePending) {
                disposePending = false
                records.list.clear()
            }
            return shouldRevalidate
        }

        return false
    }

    /**
     * Cancels all records, or defers the cancel while [dispatching].
     */
    private fun flushPending() {
        if (dispatching) {
            rerunPending = true
            return
        }
        for (record in records.list) {
            record.cancel()
        }
        if (disposePending) {
            disposePending = true
            return
        }
        records.list.clear()
    }

    /**
     * Removes the [target] from the managed scope. Any nested chain records referencing the node
     * are removed and cancelled.
     */
    private fun removeTarget(target: Modifier.ModifierNodeImpl) {
        // Removal during dispatch is only queued and is applied when applyChanges finishes its
        // loops.
        if (dispatching) {
            removalPending = true
            removals.add(target)
            return
        }

        // Iterative depth-first walk using the tree's shared stack. The stack is cleared first so
        // entries from an earlier walk are not revisited.
        val pending = records.stack
        pending.clear()
        pending.add(records)

        while (pending.isNotEmpty()) {
            val chain = pending.removeAt(pending.size - 1)
            var index = 0

            while (index < chain.list.size) {
                val record = chain.list[index]
                // A matched record is dropped together with its subtree, which is not walked. The
                // index does not advance because the next record shifts into this slot.
                if (record.target == target) {
                    chain.list.remove(record)
                    record.cancel()
                } else {
                    pending.add(record)
                    index++
                }
            }
        }
    }
}
