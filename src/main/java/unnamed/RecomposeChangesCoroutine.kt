/*
 * Defines the frame loop a Recomposer runs against a frame clock, plus two helpers that empty
 * per-frame buffers and move pending references under the same d_3 lock. The loop allocates its
 * lists and sets once and hands the same instances to a ymq on every pass. After each frame it
 * drains entries from the recomposer under d_3, pairing each taken reference with a value looked
 * up for it. It then calls u for each non-null value outside the lock. forEachIn visits b4m
 * elements by testing one byte per slot inside each Long of metadata.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer

/**
 * Loop that waits for work on [recomposer], runs a frame through [frameClock] and then applies
 * the states taken out of the recomposer's pending references.
 */
internal fun RecomposeChangesCoroutine(recomposer: Recomposer): suspend CoroutineScope.(oyl) -> Unit = { frameClock ->
    val compositions = ArrayList<ControlledComposition>()
    val references = ArrayList<c0m>()
    val toDispose = ArrayList<ControlledComposition>()
    val disposeSet: b4m<ControlledComposition> = q5s.a()
    val notifySet: b4m<ControlledComposition> = q5s.a()
    val values = b4m<Any>(null)
    val valuesSet = r5s(values)
    val lateDisposeSet: b4m<ControlledComposition> = q5s.a()

    while (true) {
        // An empty synchronized body only waits for any thread currently holding d_3; no state is
        // read or changed.
        synchronized(recomposer.d_3) {}

        // Suspend until the recomposer reports work; the continuation is parked in its field s.
        if (!recomposer.F()) {
            // F() is checked again under the lock so a change between the first check and parking
            // is not lost. If it is now true, the continuation is resumed at once. Otherwise it is
            // stored in s, and the coroutine stays suspended until something resumes it.
            suspendCancellableCoroutine<Unit> { continuation ->
                val ready = synchronized(recomposer.d_3) {
                    if (recomposer.F()) {
                        continuation
                    } else {
                        recomposer.s = continuation
                        null
                    }
                }
                // Resuming is done after the synchronized block ends, so d_3 is held only for the
                // check and the store.
                ready?.resume(Unit)
            }
        }
        // When N() is false, the pass starts over at the wait without running a frame.
        if (!recomposer.N()) {
            continue
        }

        // The buffers are created once above, so the same instances reach ymq on each pass.
        frameClock.I(
            ymq(recomposer, values, lateDisposeSet, compositions, references, disposeSet, toDispose, notifySet, valuesSet)
        )

        val released = synchronized(recomposer.d_3) {
            // Drained only when m.f() is true. m is first copied with e2m.e. Then m, both parts of
            // n, and p are cleared. Each copied entry is paired with o.d(entry), and o is cleared
            // last so those lookups still see its contents.
            if (recomposer.m.f()) {
                val pending = e2m.e(recomposer.m)
                recomposer.m.g()
                val holder = recomposer.n
                holder.a.g()
                holder.b.g()
                recomposer.p.g()
                // The capacity is the snapshot's count, one pair per entry: three pending
                // references give three pairs.
                val pairs = t3m<Pair<c0m, Any?>>(pending.b)
                val items = pending.a
                for (index in 0 until pending.b) {
                    val reference = items[index] as c0m
                    pairs.g(Pair(reference, recomposer.o.d(reference)))
                }
                recomposer.o.g()
                pairs
            } else {
                ilo.b
            }
        }
        // u is called after the lock is released, and pairs whose looked-up value is null are
        // skipped.
        val releasedItems = released.a
        for (index in 0 until released.b) {
            val pair = releasedItems[index] as Pair<*, *>
            val reference = pair.a as c0m
            val state = pair.b as b0m?
            if (state != null) {
                reference.c.u(state)
            }
        }

        val signal = recomposer.c
        // Each pass ends by setting c.a to 0 and giving c.b.b a fresh ibm before the next wait.
        signal.a.set(0)
        signal.b.b(ibm())
    }
}

/**
 * Clears the given lists and sets under the recomposer's lock, calling y() and O() on the
 * compositions of [toDispose], [disposeSet] and [lateDisposeSet] and r() on those of [notifySet].
 */
internal fun resetState(
    recomposer: Recomposer,
    compositions: MutableList<ControlledComposition>,
    references: MutableList<c0m>,
    toDispose: MutableList<ControlledComposition>,
    disposeSet: b4m<ControlledComposition>,
    notifySet: b4m<ControlledComposition>,
    values: b4m<Any>,
    lateDisposeSet: b4m<ControlledComposition>,
) {
    // All the clearing, plus every y(), O() and r() call, runs while d_3 is held.
    synchronized(recomposer.d_3) {
        compositions.clear()
        references.clear()
        for (index in 0 until toDispose.size) {
            val composition = toDispose[index]
            // For each composition, y() runs before recomposer.O receives it, in list order.
            composition.y()
            recomposer.O(composition)
        }
        toDispose.clear()
        forEachIn(disposeSet) { composition ->
            composition.y()
            recomposer.O(composition)
        }
        // Each set is cleared with e() only after it has been walked. values is cleared without
        // being walked.
        disposeSet.e()
        // Compositions in notifySet get only r() and are not passed to O.
        forEachIn(notifySet) { composition ->
            composition.r()
        }
        notifySet.e()
        values.e()
        forEachIn(lateDisposeSet) { composition ->
            composition.y()
            recomposer.O(composition)
        }
        lateDisposeSet.e()
    }
}

/** Replaces the content of [references] with the recomposer's pending references and clears those. */
internal fun takePendingReferences(references: MutableList<c0m>, recomposer: Recomposer) {
    // Clearing references happens outside the lock. Copying and clearing l both happen under d_3,
    // so nothing added to l in between is dropped.
    references.clear()
    synchronized(recomposer.d_3) {
        val pending = recomposer.l
        for (index in 0 until pending.size) {
            references.add(pending[index] as c0m)
        }
        recomposer.l.clear()
    }
}

/** Calls [action] for every element of [set], scanning its metadata in groups of eight slots. */
private inline fun <E> forEachIn(set: b4m<E>, action: (E) -> Unit) {
    val elements = set.b
    val metadata = set.a
    // Groups 0 through size - 2 are scanned, so the final Long is never read, and metadata shorter
    // than 2 visits nothing.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var group = 0
        while (true) {
            var slots = metadata[group]
            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                // count is 8 for groups before lastIndex and 7 for lastIndex itself. When group
                // equals lastIndex, the difference 0 inverts to -1, whose top bit shifts down to
                // 1.
                val count = 8 - ((group - lastIndex).inv() ushr 31)
                for (slot in 0 until count) {
                    // A slot is visited when its low byte is below 128, meaning the top bit is
                    // clear; a byte of 0x05 is visited and 0x80 is not. Its element sits at group
                    // * 8 + slot, so group 2, slot 3 is index 19.
                    if (slots and 0xffL < 128L) {
                        @Suppress("UNCHECKED_CAST")
                        action(elements[(group shl 3) + slot] as E)
                    }
                    // The arithmetic shift brings the next slot's byte to the bottom. Only the low
                    // byte is tested, so the sign bits shifted in do not matter.
                    slots = slots shr 8
                }
                // Only the last group has a count other than 8, so this break ends the scan there.
                if (count != 8) {
                    break
                }
            }
            // Ends the scan when the last group was skipped by the group test above.
            if (group == lastIndex) {
                break
            }
            group++
        }
    }
}
