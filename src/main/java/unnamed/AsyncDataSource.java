package unnamed;

/**
 * Both methods take a continuation and return an untyped result.
 */
public interface AsyncDataSource extends Density2 {
	Object resolve(Continuation2 continuation);

	Object reject(Continuation2 continuation);
}
