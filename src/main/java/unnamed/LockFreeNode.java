/*
 * Node of a doubly linked list whose links change through atomic field updaters instead of locks.
 * The next link may hold the sentinel LinkedListSymbols.a, which getNext reports as having no
 * successor. removeFromList splices around this node by linking its nearest live predecessor to
 * its nearest live successor. It retries until neither end it linked has been removed in the
 * meantime.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeNode<N extends LockFreeNode<N>> {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LockFreeNode(ListSegment listSegment) {
        this._prev$volatile = listSegment;
    }

    /**
     * Drops the back link. A later splice then treats this node as having no predecessor and keeps
     * its successor's prev null.
     */
    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final N getNext() {
        Object obj = NEXT_UPDATER.get(this);
        if (obj == LinkedListSymbols.a) {
            return null;
        }
        return (N) obj;
    }

    public abstract boolean isRemoved();

    public final void removeFromList() {
        // A node with no successor is never unlinked, so the last node stays in place.
        if (getNext() == null) {
            return;
        }
        restart:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = PREV_UPDATER;
            // Nearest predecessor that is not removed
            LockFreeNode lockFreeNode = (LockFreeNode) atomicReferenceFieldUpdater.get(this);
            while (lockFreeNode != null && lockFreeNode.isRemoved()) {
                lockFreeNode = (LockFreeNode) atomicReferenceFieldUpdater.get(lockFreeNode);
            }
            // Nearest successor that is not removed, or the last node
            LockFreeNode next = getNext();
            next.getClass();
            // A removed successor is skipped only while it has a successor of its own.
            while (next.isRemoved()) {
                LockFreeNode nextNext = next.getNext();
                if (nextNext == null) {
                    break;
                }
                next = nextNext;
            }
            while (true) {
                Object obj = atomicReferenceFieldUpdater.get(next);
                LockFreeNode lockFreeNode2 = (LockFreeNode) obj;
                // If the successor's prev is already null it stays null, so a cleared back link is
                // not restored.
                LockFreeNode newPrev = lockFreeNode2 == null ? null : lockFreeNode;
                // A failed compareAndSet is retried with the same expected value while the
                // successor's prev is unchanged; otherwise prev is read again.
                do {
                    // The successor's back link is swapped first, then the predecessor's forward
                    // link is set.
                    if (atomicReferenceFieldUpdater.compareAndSet(next, obj, newPrev)) {
                        if (lockFreeNode != null) {
                            NEXT_UPDATER.set(lockFreeNode, next);
                        }
                        // If the chosen successor or predecessor was removed meanwhile, the splice
                        // may point at a dead node, so the whole search restarts.
                        if (next.isRemoved() && next.getNext() != null || lockFreeNode != null && lockFreeNode.isRemoved()) {
                            continue restart;
                        }
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(next) == obj);
            }
        }
    }
}
