/*
 * Keeps its own ArrayList copy of the initial elements and answers filter queries over it,
 * preserving the original order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class MatchableList<T> implements Filterable<T>, Iterable {

    public final ArrayList items;

    public MatchableList(Collection<T> initialElements) {
        this.items = new ArrayList<>(initialElements);
    }

    @Override
    public final Collection<T> getMatches(Function1<? super T, Boolean> predicate) {
        ArrayList arrayList = this.items;
        if (predicate == null) {
            // A null predicate returns a copy of all elements.
            return new ArrayList<>(arrayList);
        }
        ArrayList<T> arrayList2 = new ArrayList<>();
        for (Object item : arrayList) {
            // The Boolean result is unboxed, so a predicate returning null throws
            // NullPointerException.
            if (predicate.invoke((T) item)) {
                arrayList2.add((T) item);
            }
        }
        return arrayList2;
    }

    @Override
    public final Iterator<T> iterator() {
        // Iterates over a fresh copy, so removing through the iterator leaves items untouched.
        return ((ArrayList) getMatches(null)).iterator();
    }
}
