/*
 * Final subclass of ResultMapper2 that adds no members.
 */
package unnamed;

public final class ResultMapperAdapter<T> extends ResultMapper2<T> {
}
