/*
 * Adapts a ComparisonFunction to Comparator. compare passes both arguments to the function and
 * returns its Number result through intValue, so a Long result is narrowed to int and a non-Number
 * result throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final ComparisonFunction comparator;

    public ComparatorAdapter(ComparisonFunction comparisonFunction) {
        this.comparator = comparisonFunction;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.comparator.invoke(obj, obj2)).intValue();
    }
}
