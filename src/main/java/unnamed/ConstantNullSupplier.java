/*
 * A no-argument function that always returns the shared DefaultHolder.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstantNullSupplier implements Function0 {
	@Override
	public final Object invoke() {
		return DefaultHolder.INSTANCE;
	}
}
