/*
 * Marker interface for a List whose elements are all one enum type.
 */
package unnamed

public interface EnumList<E : Enum<E>> : List<E> {
}
