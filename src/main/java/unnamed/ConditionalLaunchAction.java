package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalLaunchAction implements Function1 {
    public final ActionHandlers gate;
    public final CoroutineScope scope;
    public final ZoomPanState action;

    public ConditionalLaunchAction(ActionHandlers actionHandlers, CoroutineScope coroutineScope, ZoomPanState zoomPanState) {
        this.gate = actionHandlers;
        this.scope = coroutineScope;
        this.action = zoomPanState;
    }

    @Override
    public final Object invoke(Object value) {
        Offset offset = (Offset) value;
        if (this.gate.isVisible.invoke().booleanValue()) return Unit.INSTANCE;
        ZoomableInitialOffsetLambda zoomableInitialOffsetLambda = new ZoomableInitialOffsetLambda(this.action, offset, null);
        ow3.c(this.scope, null, null, zoomableInitialOffsetLambda, 3);
        return Unit.INSTANCE;
    }
}
