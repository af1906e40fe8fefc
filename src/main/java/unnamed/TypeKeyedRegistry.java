/*
 * Self-typed interface: register binds a class to a transformer and returns the implementing type,
 * so calls can be chained.
 */
package unnamed;

public interface TypeKeyedRegistry<T extends TypeKeyedRegistry<T>> {
    <U> T register(Class<U> type, ResultTransformer<? super U> transformer);
}
