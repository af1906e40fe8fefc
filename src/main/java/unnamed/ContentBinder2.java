/*
 * Recomposition lambda that applies the theme again to the captured loading state, using the
 * composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentBinder2 implements Function2 {
	public final LoadingState binding;

	public ContentBinder2(LoadingState binding, int i) {
		this.binding = binding;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer composer_ = (Composer) composer;
		((Integer) changed).getClass();
		// The flags come from the fixed constant, not from the changed argument, which is only
		// unboxed.
		int flags = RecomposeScopeImplKt.updateChangedFlags(9);
		ThemeApplier.apply(this.binding, composer_, flags);
		return Unit.INSTANCE;
	}
}
