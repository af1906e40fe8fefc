/*
 * Two callbacks share this class, chosen by kind. Kind 0 passes the state's current number as a
 * float to layerScope.H, and any other kind stores a new progress value in the state and logs it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class SliderChangeHandler implements Function1 {
    public final int kind;
    public final State state;

    public SliderChangeHandler(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                layerScope.getClass();
                layerScope.H(((Number) this.state.getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                // For these kinds the state must be a MutableState and the argument an Integer;
                // for example, 40 is stored and logged as onProgressChanged 40.
                MutableState progressState = (MutableState) this.state;
                Integer progress = (Integer) obj;
                int intValue = progress;
                progressState.setValue(progress);
                DebugLog.logMessage("onProgressChanged " + intValue, "OnPrireLia");
                return Unit.INSTANCE;
        }
    }
}
