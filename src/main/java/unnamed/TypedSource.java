/*
 * Interface extending Provider2 with the same type parameter, declaring no members of its own.
 */
package unnamed;

public interface TypedSource<T> extends Provider2<T> {
}
