/*
 * Pointer input handler that runs tap detection through u0w.e, using a TapAction built from the
 * shared Boolean state and the context. It suspends until that detection returns.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerHandler2 implements PointerInputEventHandler {
	public final MutableState<Boolean> state;
	public final Context context;

	public PointerHandler2(MutableState<Boolean> mutableState, Context context) {
		this.state = mutableState;
		this.context = context;
	}

	@Override
	public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
		Object e = u0w.e(
				scope,
				null,
				null,
				new TapAction(this.state, this.context),
				continuation,
				7
		);
		// Passing COROUTINE_SUSPENDED back lets the coroutine machinery resume this call later;
		// any other result means detection finished, so Unit is returned.
		if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return e;
		}
		return Unit.INSTANCE;
	}
}
