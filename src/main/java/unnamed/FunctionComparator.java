/*
 * Comparator adapter over a ComparisonFunction: compare passes both objects to invoke and reads
 * the result as an int.
 */
package unnamed;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final ComparisonFunction comparator;

    public FunctionComparator(ComparisonFunction comparisonFunction) {
        this.comparator = comparisonFunction;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // A result that is not a Number throws ClassCastException.
        return ((Number) this.comparator.invoke(obj, obj2)).intValue();
    }
}
