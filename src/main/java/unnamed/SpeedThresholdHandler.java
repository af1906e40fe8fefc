/*
 * Two-float callback that launches one of two coroutines in the held scope: a reset action when
 * both values are within their limits, otherwise an exceeded action that also receives the config.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SpeedThresholdHandler implements Function2 {
    public final CoroutineScope scope;
    public final FloatState handler;
    public final BaseListener config;

    public SpeedThresholdHandler(CoroutineScope scope, BaseListener config, FloatState handler) {
        this.scope = scope;
        this.handler = handler;
        this.config = config;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        float firstValue = ((Float)o).floatValue();
        float secondValue = ((Float)o1).floatValue();
        // Reset needs the second value at most 200 and the first at most 1500, limits included:
        // (1500, 200) resets, while (1501, 0) and (0, 201) exceed.
        if(!(secondValue > 200f) && !(firstValue > 1500f)) {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThresholdResetAction(this.handler, null));
        }
        else {
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThresholdExceededAction(this.handler, this.config, null));
        }

        return Unit.INSTANCE;
    }
}
