/*
 * Predicate deciding whether a ProtoList2 item is included.
 */
package unnamed;

public interface ItemFilter {

    boolean isIncluded(ProtoList2 filterable);
}
