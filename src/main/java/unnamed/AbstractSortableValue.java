/*
 * Comparable base type whose subclasses supply an integer sort key, with a static helper that
 * throws SortableValueException.
 */
package unnamed;

public abstract class AbstractSortableValue implements Comparable {

    public static void fail(String message) {
        throw new SortableValueException(message);
    }

    public abstract int getSortKey();

}
