/*
 * Callback that writes each received string into the held MutableState, so readers of that state
 * see the new text.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringValueSetter2 implements Function1 {
	public final MutableState target;

	public StringValueSetter2(MutableState mutableState) {
		this.target = mutableState;
	}

	@Override
	public final Object invoke(Object obj) {
		// A non-String argument fails with ClassCastException; null is stored as is.
		String str = (String) obj;
		this.target.setValue(str);
		return Unit.INSTANCE;
	}
}
