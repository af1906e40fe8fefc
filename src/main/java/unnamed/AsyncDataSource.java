package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Both methods take a continuation and return an untyped result.
 */
public interface AsyncDataSource extends Density2 {
	Object resolve(ContinuationImpl continuation);

	Object reject(ContinuationImpl continuation);
}
