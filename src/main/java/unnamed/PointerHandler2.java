package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler2 implements PointerInputEventHandler {
	public final f4m<Boolean> state;
	public final Context context;

	public PointerHandler2(f4m<Boolean> mutableState, Context context) {
		this.state = mutableState;
		this.context = context;
	}

	@Override
	public final Object invoke(hmp scope, zcd<? super jvx> continuation) {
		Object e = u0w.e(
				scope,
				null,
				null,
				new TapAction(this.state, this.context),
				continuation,
				7
		);
		if (e == rgd.COROUTINE_SUSPENDED) {
			return e;
		}
		return jvx.a;
	}
}
