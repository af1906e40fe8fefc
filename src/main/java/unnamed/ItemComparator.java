package unnamed;

import java.util.Comparator;

/**
 * Comparator for rge.i items that orders by the boxed k values first and breaks ties with the j
 * values, using a single ordering for both keys.
 */
public final class ItemComparator implements Comparator {
    @Override
    public final int compare(Object item1, Object item2) {
        rge.i a = (rge.i) item1;
        rge.i b = (rge.i) item2;

        int firstRank = a.j;

        nso reverseIfNeeded;
        // Only item1's e and h flags pick the ordering: when both are true the stored rge.i
        // ordering is used, otherwise the one from rge.i.a(), and item2's flags play no part.
        if (a.e && a.h) {
            reverseIfNeeded = rge.i;
        } else {
            nso naturalOrder = rge.i.a();
            reverseIfNeeded = naturalOrder;
        }

        Integer a2 = a.k;
        Integer b2 = b.k;
        int classResult = nfc.a.b(a2, b2, reverseIfNeeded).b(firstRank, b.j, reverseIfNeeded).e();
        return classResult;
    }
}
