package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.ui.unit.Density;

/**
 * Both methods take a continuation and return an untyped result.
 */
public interface AsyncDataSource extends Density {
	Object resolve(ContinuationImpl continuation);

	Object reject(ContinuationImpl continuation);
}
