/*
 * Merges a newly reported set into the owner's AtomicReference without locking, then notifies the
 * owner's callback if it has listeners. The reference may hold null, a Set or a List. The merged
 * collection is built from the value just read and installed with compare-and-set. If another
 * thread changes the value first, the merge is rebuilt.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetUnionUpdater implements Function2 {
    public final SafeRunner owner;

    public SetUnionUpdater(SafeRunner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Set added = (Set) arg1;
        StateSnapshot snapshot = (StateSnapshot) arg2;
        AtomicReference<Object> atomicReference = this.owner.ref;
        while (true) {
            Object oldValue = atomicReference.get();
            Collection collection;
            // null stores the added set as it is, a Set becomes the union of both sets, and a List
            // gets the new elements appended. Any other stored type is reported and then throws.
            if (oldValue == null) {
                collection = (Collection) added;
            } else if (oldValue instanceof Set) {
                collection = (Collection) ListFactory.union(new Set[]{(Set) oldValue, added});
            } else if (oldValue instanceof List) {
                collection = CollectionUtils2.plus((Collection) oldValue, (Iterable) ListFactory.toList(added));
            } else {
                IllegalStateReporter.report("Unexpected notification");
                UnsupportedStub.throwUnsupported();
                return null;
            }
            // Retry the swap while the reference still holds the value the union was built from
            do {
                // compareAndSet only succeeds if the reference still holds oldValue. After a
                // failure the inner loop retries the same collection only while that is still
                // true; otherwise the outer loop rereads and rebuilds the merge.
                if (atomicReference.compareAndSet(oldValue, collection)) {
                    // Notification runs only after a successful swap, so each call notifies at
                    // most once.
                    if (this.owner.hasListeners()) {
                        this.owner.callback.invoke(new NotifyAction(this.owner));
                    }
                    return Unit.INSTANCE;
                }
            } while (atomicReference.get() == oldValue);
        }
    }
}
