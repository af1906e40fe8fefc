/*
 * One-argument function whose kind, fixed at construction, picks its behavior. Kind 0 wraps the
 * stored entry in a new EditorDisposable and ignores the argument. Any other kind stores the
 * argument, a MediaResult, into the stored MutableState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction implements Function1 {
    public final Object payload;
    public final int kind;

    public DispatchFunction(Object object, int n) {
        this.kind = n;
        this.payload = object;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                ComposeCache.ComposableEntry entry = (ComposeCache.ComposableEntry)this.payload;
                cxe scope = (cxe)object;
                return new EditorDisposable(entry);
            }
            default: {
                MutableState state = (MutableState)this.payload;
                MediaResult result = (MediaResult)object;
                // A null result throws NullPointerException here, so the state is never set to
                // null.
                result.getClass();
                state.setValue(result);
                return Unit.INSTANCE;
            }
        }
    }
}
