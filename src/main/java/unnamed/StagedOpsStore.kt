/*
 * Keeps a per-entity list of pending note operations, where keyed ops are coalesced so each key
 * keeps only its latest op. Every read and write of an entry happens under one lock. While
 * inflight is set, addOp marks requeue. tryRemove then clears inflight and drops the entry only
 * when nothing is pending.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class StagedOpsStore {
    data class StagedState(
        var hasNoteChanged: Boolean = false,
        val ops: MutableList<NoteItemOp> = ArrayList(),
        val updateIdx: MutableMap<String, Int> = LinkedHashMap(),
        var inflight: Boolean = false,
        var requeue: Boolean = false
    )

    val states = ConcurrentHashMap<String, StagedState>()
    val lock = Any()

    // Returns true when the entry still has work and is kept, false when it was removed or absent.
    fun tryRemove(entityId: String): Boolean {
        synchronized(lock) {
            val state = states[entityId] ?: return false
            // An entry is dropped only when requeue is false, the note is unchanged and no ops
            // remain. For example, requeue set with empty ops keeps the entry and clears requeue.
            val shouldRemove = !state.requeue && !state.hasNoteChanged && state.ops.isEmpty()
            state.inflight = false
            if (!shouldRemove) {
                state.requeue = false
            } else {
                states.remove(entityId)
            }
            return !shouldRemove
        }
    }

    fun addOp(entityId: String, op: NoteItemOp) {
        synchronized(lock) {
            val state = states.getOrPut(entityId) { StagedState() }
            // Once hasNoteChanged is set, new ops are not staged; only the requeue flag can
            // change.
            if (!state.hasNoteChanged) {
                if (op is NoteItemOp.Keyed) {
                    // A keyed op replaces the earlier op for the same key in place. For example,
                    // two updates to key k leave one op at the index k first received.
                    val existingIdx = state.updateIdx[op.key]
                    if (existingIdx != null) {
                        state.ops[existingIdx] = op
                    } else {
                        val idx = state.ops.size
                        state.updateIdx[op.key] = idx
                        state.ops.add(op)
                    }
                } else {
                    state.ops.add(op)
                }

                if (state.inflight) {
                    state.requeue = true
                }
            } else if (state.inflight) {
                state.requeue = true
            }
        }
    }
}
