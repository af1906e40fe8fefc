package unnamed;

import android.os.Vibrator;

public final class HapticAction implements SingleParamCallback {
	public final boolean enabled;
	public final ThunkCallback callback;
	public final Vibrator vibrator;

	public HapticAction(boolean enabled, ThunkCallback callback, Vibrator vibrator) {
		this.enabled = enabled;
		this.callback = callback;
		this.vibrator = vibrator;
	}

	/**
	 * The press event is cast but not read; the callback runs before the vibration.
	 */
	@Override
	public final Object invoke(Object p) {
		PressEvent it = (PressEvent) p;
		if (!this.enabled) {
			this.callback.invoke();
			Haptics.vibrate(this.vibrator);
		}
		return UnitValue.UNIT;
	}
}
