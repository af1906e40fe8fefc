/*
 * Immutable, chainable sets of key-value bindings. Each instance has its own BindingMap and may
 * link to a parent, which must already be frozen. Lookups and toString walk up the parent chain.
 * merge flattens two chains into one new frozen instance and rejects a key that appears twice.
 */
package unnamed;

import java.util.Set;
import com.google.common.collect.ImmutableSet;

public class SpanExtras {
    public static final SpanKey EMPTY_KEY = new SpanKey();
    public boolean frozen = false;
    public final BindingMap bindings;
    public final SpanExtras parent;

    public SpanExtras(SpanExtras spanExtras, BindingMap bindingMap) {
        if (spanExtras != null) {
            // A parent must be frozen before a child is linked to it, so a chain never changes
            // below a child.
            Checks.checkState(spanExtras.frozen);
        }
        this.parent = spanExtras;
        this.bindings = bindingMap;
    }

    public static SpanExtras merge(SpanExtras spanExtras, SpanExtras spanExtras2) {
        spanExtras.getClass();
        SpanExtras empty = SpanExtrasImpl.EMPTY;
        // If either side is EMPTY, the other is returned as it is.
        if (spanExtras != empty) {
            spanExtras2.getClass();
            if (spanExtras2 == empty) {
                return spanExtras;
            }
            // A set built from the two values removes a duplicate, so merging an instance with
            // itself returns it unchanged.
            Set distinct = ImmutableSet.of(spanExtras, spanExtras2);
            if (distinct.isEmpty()) {
                return empty;
            }
            if (distinct.size() == 1) {
                return (SpanExtras) distinct.iterator().next();
            }
            int total = 0;
            // First pass counts the bindings in every chain. For example, a with 2 bindings on a
            // parent with 1, merged with b holding 3, gives 6.
            for (SpanExtras spanExtras4 : (Set<SpanExtras>) distinct) {
                do {
                    total += spanExtras4.bindings.size;
                    spanExtras4 = spanExtras4.parent;
                } while (spanExtras4 != null);
            }
            // If both chains have no bindings at all, EMPTY is returned.
            if (total == 0) {
                return SpanExtrasImpl.EMPTY;
            }
            BindingMap merged = new BindingMap<>(total);
            for (SpanExtras spanExtras5 : (Set<SpanExtras>) distinct) {
                do {
                    int i = 0;
                    while (true) {
                        BindingMap map = spanExtras5.bindings;
                        if (i >= map.size) {
                            break;
                        }
                        boolean added = merged.put((SpanKey) map.keyAt(i), map.valueAt(i)) == null;
                        // Any key that is already present fails the argument check, with the key
                        // in the message.
                        Checks.checkArgument(map.keyAt(i), "Duplicate bindings: %s", added);
                        i++;
                    }
                    spanExtras5 = spanExtras5.parent;
                } while (spanExtras5 != null);
            }
            return new SpanExtrasImpl(null, merged).freeze();
        }
        return spanExtras2;
    }

    public final SpanExtras freeze() {
        if (!this.frozen) {
            this.frozen = true;
            SpanExtras spanExtras = this.parent;
            // If this instance has no bindings of its own but has a parent, the parent is returned
            // in its place. Freezing a second time fails.
            return (spanExtras == null || !this.bindings.isEmpty()) ? this : spanExtras;
        }
        CoroutineErrors.fail("Already frozen");
        return null;
    }

    public final boolean hasBinding(SpanKey spanKey) {
        SpanExtras spanExtras = this.parent;
        // Looks in this map first, then goes up the parents until one has the key or the chain
        // ends.
        return this.bindings.containsKey(spanKey) || (spanExtras != null && spanExtras.hasBinding(spanKey));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpanExtras<");
        // Lists only values, this instance's first and then each parent's.
        for (SpanExtras spanExtras = this; spanExtras != null; spanExtras = spanExtras.parent) {
            for (int i = 0; i < spanExtras.bindings.size; i++) {
                sb.append("[");
                sb.append(spanExtras.bindings.valueAt(i));
                sb.append("], ");
            }
        }
        sb.append(">");
        return sb.toString();
    }
}
