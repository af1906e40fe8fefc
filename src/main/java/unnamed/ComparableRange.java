/*
 * A range over comparable values, given by its start and end, that can report itself empty.
 */
package unnamed;

public interface ComparableRange<T extends Comparable<? super T>> {

    T getStart();

    T getEnd();

    boolean isEmpty();
}
