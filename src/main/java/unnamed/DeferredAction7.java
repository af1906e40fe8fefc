/*
 * Runs one of two actions on a stored target, with the action fixed by kind at construction.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction7 implements Function0 {
    public final Object target;
    public final int kind;

    public DeferredAction7(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 expects a MutableState and sets it to true; every other kind expects a
        // PageStateHolder and returns the page resolved from its source's current value, so a
        // mismatched target throws ClassCastException.
        switch (kind) {
            case 0:
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                {
                    PageStateHolder holder = (PageStateHolder) target;
                    return holder.resolvePage(holder.pageSource.current());
                }
        }
    }
}
