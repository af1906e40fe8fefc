/*
 * List node stored in a job's state that detaches itself from its job on dispose. When the node is
 * the job's whole state, a compare-and-set swaps it for the empty state. When the state holds a
 * list, the node is removed by replacing its next pointer with a removal marker, and then the
 * neighbour's cleanup runs. Concurrent state changes make the loop re-read the state and try
 * again.
 */
package unnamed

import kotlinx.coroutines.Job

// List node kept in a job's state; holds a reference to its owning job.
internal abstract class JobChildNode : LockFreeLinkedListNode(), Disposable, Incomplete {
    /**
     * Must be assigned before dispose, parent or toString runs; reading it earlier throws.
     */
    lateinit var job: CancellableJob

    override fun dispose() {
        val parent = this.job
        while (true) {
            val s = CancellableJob.stateUpdater.get(parent)
            when {
                // The inner loop retries only while the state is still this node; otherwise the
                // outer loop re-reads and re-classifies it.
                s === this -> {
                    do {
                        if (CancellableJob.stateUpdater.compareAndSet(parent, s, JobStates.Empty)) return
                    } while (CancellableJob.stateUpdater.get(parent) === s)
                }
                s is JobChildNode -> return
                // A finished state, or one without a list, leaves nothing to detach from.
                s !is Incomplete || s.list == null -> return
                else -> {
                    // remove self from the state's list
                    while (true) {
                        val next = LockFreeLinkedListNode.a.get(this)
                        // A removal marker or a self-link as next means the node is already out of
                        // the list.
                        if (next is RemovedEvent) return
                        if (next === this) return
                        val nxt = next as LockFreeLinkedListNode
                        var removed = LockFreeLinkedListNode.c.get(nxt) as RemovedEvent?
                        if (removed == null) {
                            removed = RemovedEvent(nxt)
                            LockFreeLinkedListNode.c.set(nxt, removed)
                        }
                        do {
                            if (LockFreeLinkedListNode.a.compareAndSet(this, next, removed)) {
                                nxt.c(); return
                            }
                        } while (LockFreeLinkedListNode.a.get(this) === next)
                    }
                }
            }
        }
    }

    open val parent: Job? get() = job
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
    abstract fun isCancellable(): Boolean
    abstract fun onCancelled(cause: Throwable)

    override fun toString(): String =
        "${this@JobChildNode::class.java.simpleName}@${hexAddress(this@JobChildNode)}" +
            "[job@${hexAddress(job)}]"
}
