/*
 * Implements the read-only side of java.util.List by index. Every query is built on size() and
 * get(int), which subclasses supply, and every mutator throws UnsupportedOperationException.
 * Iteration goes through listIterator(int), which builds a b410 over this list, or returns the
 * shared EMPTY_ITERATOR when the list is empty; iterator() and listIterator() both start at index
 * 0. equals and hashCode follow the List contract, so an instance equals any List holding the same
 * elements in the same order. subList hands this list, an offset and a length to u510, except in
 * the full-range and empty cases.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractImmutableList2 extends x010 implements List, RandomAccess {

    /**
     * One iterator instance, built over gh10.e at position 0, is returned for every empty list, so
     * listIterator allocates nothing in that case.
     */
    public static final b410 EMPTY_ITERATOR = new b410(
            gh10.e,
            0
    );

    @Override
    @Deprecated
    public final void add(final int n, final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(final int n, final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int b(Object[] target) {
        // Copies elements in index order into target from slot 0 and returns how many were
        // written. target must have at least size() slots, or the store throws
        // ArrayIndexOutOfBoundsException.
        final int l = this.size();
        for (int i = 0; i < l; i++)
            target[i] = this.get(i);
        return l;
    }

    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) >= 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof List) {
            final List list = (List) o;
            final int n = this.size();
            // Lists of different sizes fall through to the final false without any element being
            // compared.
            if (n == list.size()) {
                // Indexed path for the other list. Elements match when they are the same reference
                // or when this side is non-null and equals the other, so two nulls at one index
                // count as equal.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < n; ++i) {
                        final Object value = this.get(i);
                        final Object value2 = list.get(i);
                        if (value != value2 && (value == null || !value.equals(value2))) {
                            return false;
                        }
                    }
                    return true;
                }
                // Other lists are walked in step with iterators. The loop returns false at the
                // first mismatch, and the hasNext checks decide the result once either side runs
                // out.
                final b410 ownIterator = this.listIterator(0);
                final Iterator otherIterator = list.iterator();
                Object value;
                Object value2;
                do {
                    if (!ownIterator.hasNext()) {
                        return !otherIterator.hasNext();
                    }
                    if (!otherIterator.hasNext()) {
                        return false;
                    }
                    value = ownIterator.next();
                    value2 = otherIterator.next();
                } while (value == value2 || value != null && value.equals(value2));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int l = this.size();
        // Starts at 1 and folds each element as n * 31 + hash. For [a, b] that gives 961 + 31 *
        // a.hashCode() + b.hashCode(). Each element's hashCode is called directly with no null
        // branch, and the outer loop returns on its first pass.
        int n = 1;
        while (true) {
            int t = 0;
            while (t < l) {
                n = n * 31 + this.get(t).hashCode();
                t++;
            }
            return n;
        }
    }

    @Override
    public final int indexOf(final Object o) {
        // A null argument always gives -1, so contains(null) is false. Otherwise the first index
        // whose element equals the argument is returned.
        if (o == null) {
            return -1;
        }
        final int n = this.size();
        for (int i = 0; i < n; ++i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final int lastIndexOf(final Object o) {
        if (o == null) {
            return -1;
        }
        // Same search as indexOf but from the last index down, so the highest matching index wins.
        for (int i = this.size() - 1; i >= 0; --i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final b410 listIterator(final int n) {
        // il40.b receives the start index and the size before any iterator is built.
        il40.b(n, this.size());
        if (this.isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new b410(this, n);
    }

    @Override
    @Deprecated
    public final Object remove(final int n) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(final int n, final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AbstractImmutableList2 subList(final int n, final int n2) {
        il40.c(n, n2, this.size());
        // The sub-list length comes from the half-open range [n, n2). With size 5, subList(0, 5)
        // returns this, subList(2, 2) returns gh10.e, and subList(1, 4) yields a u510 over this
        // list with offset 1 and length 3.
        final int n3 = n2 - n;
        if (n3 == this.size()) {
            return this;
        }
        if (n3 == 0) {
            return gh10.e;
        }
        return new u510(this, n, n3);
    }
}
