/*
 * A Transformer whose output type is fixed to TransformResult.
 */
package unnamed;

public interface ResultTransformer<T> extends Transformer<T, TransformResult> {}
