/*
 * Writes its argument into a MutableState; kind 0 expects a String and every other kind expects a
 * RectF2.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetter implements Function1 {
    public final int kind;

    public final MutableState target;

    public ValueSetter(int i, MutableState mutableState) {
        this.kind = i;
        this.target = mutableState;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String value = (String) obj;
                // getClass forces a NullPointerException on null, so the state is never set to
                // null, and a value of the wrong type fails the cast.
                value.getClass();
                target.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                RectF2 value2 = (RectF2) obj;
                value2.getClass();
                target.setValue(value2);
                return Unit.INSTANCE;
            }
        }
    }
}
