package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;

/**
 * The kind set at construction fixes the cast of target: 0 expects a Context, any other kind a
 * MutableIntState, and a mismatch throws ClassCastException.
 */
public final class IntCallbackAdapter implements Function1 {
    public final int kind;

    public final Object target;

    public IntCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                String string = ((Context) target).getString(2132020351, String.valueOf(((Integer) value).intValue()));
                string.getClass();
                return string;
            default:
                ((MutableIntState) target).setIntValue((Integer) value);
                return Unit.INSTANCE;
        }
    }
}
