/*
 * Graphics-layer block that applies the current value of a numeric State. It calls b1 with ojx.b,
 * then passes the same float to both K1 and Q1. The State is read inside the block, so each run
 * uses its latest value; the State must hold a Number.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class TextSizeModifier implements Function1 {
    public final State sizeState;

    public TextSizeModifier(State sizeState) {
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object object) {
        GraphicsLayerScope layer = (GraphicsLayerScope)object;
        layer.getClass();
        layer.b1(ojx.b);
        State sizeState = this.sizeState;
        layer.K1(((Number)sizeState.getValue()).floatValue());
        layer.Q1(((Number)sizeState.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
