package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewBinderCallback implements Function2 {
	public final ClockSync clock;

	/**
	 * The int argument is accepted but not stored.
	 */
	public ViewBinderCallback(ClockSync clock, int v) {
		super();
		this.clock = clock;
	}

	/**
	 * Ignores the incoming change flags and renders CalendarUiKt.a for the captured clock, using
	 * the flags from ChangedFlags.b(1).
	 */
	@Override
	public final Object invoke(Object object0, Object object1) {
		Composer composer0 = (Composer)object0;
		((Integer)object1).getClass();
		int flags = ChangedFlags.b(1);
		CalendarUiKt.a(this.clock, composer0, flags);
		return Unit.INSTANCE;
	}
}
