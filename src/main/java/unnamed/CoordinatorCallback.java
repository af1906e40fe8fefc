/*
 * Compose restart lambda that re-invokes Coordinator.run with the provider, transform and entries
 * captured at construction.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CoordinatorCallback implements Function2 {
	public final List entries;
	public final Function0 provider;
	public final Function1 transform;

	/**
	 * The leading int is accepted but not stored.
	 */
	public CoordinatorCallback(int i, Function0 provider, Function1 transform, List entries) {
		this.entries = entries;
		this.provider = provider;
		this.transform = transform;
	}

	@Override
	public final Object invoke(Object obj, Object changed) {
		Composer composer = (Composer) obj;
		((Integer) changed).getClass();
		// The incoming changed value is only null-checked; updateChangedFlags(1) is passed in its
		// place, the same on every restart.
		Coordinator.run(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.provider, this.transform, this.entries);
		return Unit.INSTANCE;
	}
}
