/*
 * Interface with no members whose only content is the StableMarker annotation, so it serves as a
 * type tag.
 */
package unnamed;

@StableMarker
public interface EmptyMarker2 {}
