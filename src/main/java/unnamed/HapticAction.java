/*
 * Press handler that, when enabled, runs the callback and then vibrates, and when disabled does
 * nothing; the press event is only cast, not read.
 */
package unnamed;

import android.os.Vibrator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HapticAction implements Function1 {
	public final boolean enabled;
	public final Function0 callback;
	public final Vibrator vibrator;

	public HapticAction(boolean enabled, Function0 callback, Vibrator vibrator) {
		this.enabled = enabled;
		this.callback = callback;
		this.vibrator = vibrator;
	}

	@Override
	public final Object invoke(Object p) {
		PressEvent it = (PressEvent) p;
		if (this.enabled) {
			// The callback runs before the vibration, so a callback that throws skips the haptic.
			this.callback.invoke();
			Haptics.vibrate(this.vibrator);
		}
		return Unit.INSTANCE;
	}
}
