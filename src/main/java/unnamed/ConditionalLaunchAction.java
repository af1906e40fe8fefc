/*
 * Handles an Offset event by launching a coroutine in the given scope that runs
 * ZoomableInitialOffsetLambda with that offset and the ZoomPanState, unless the gate's isVisible
 * function reports true, in which case the event is dropped.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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
        // isVisible is evaluated on every event, so the check follows its current value rather
        // than one captured at construction.
        if (this.gate.isVisible.invoke().booleanValue()) return Unit.INSTANCE;
        ZoomableInitialOffsetLambda zoomableInitialOffsetLambda = new ZoomableInitialOffsetLambda(this.action, offset, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, zoomableInitialOffsetLambda);
        return Unit.INSTANCE;
    }
}
