/*
 * One Function1 class serves two lambdas, selected by kind: kind 0 wraps the captured TtsSpeaker
 * in an AskEvent.DisposeAction, and any other kind applies the function currently held in a
 * MutableState to a Float.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskEvent;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter2 implements Function1 {
    public final int kind;
    public final Object target;

    public FunctionAdapter2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final TtsSpeaker ttsSpeaker = (TtsSpeaker) this.target;
                ((EffectScope) o).getClass();
                return new AskEvent.DisposeAction(ttsSpeaker);
            }
            default: {
                final State state = (MutableState) this.target;
                final Float n = (Float) o;
                n.getClass();
                // The function is read from the state on each call, so a replaced function takes
                // effect at once; its Number result is unboxed to a float.
                return ((Number) ((Function1) state.getValue()).invoke(n)).floatValue();
            }
        }
    }
}
