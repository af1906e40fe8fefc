/*
 * A Density that also offers two Kotlin suspend functions, resolve and reject, each taking a
 * continuation.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface AsyncDataSource extends Density {
	Object resolve(ContinuationImpl continuation);

	Object reject(ContinuationImpl continuation);
}
