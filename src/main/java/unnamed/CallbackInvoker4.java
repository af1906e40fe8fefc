/*
 * Adapts a three-argument callback that renders CalendarWidgetUi.DurationLabel with the shader,
 * strength and seed captured at construction. It passes the composer it is given and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CallbackInvoker4 implements Function3 {
    public final CalendarWidgetTimeline shader;
    public final float strength;
    public final long seed;

    public CallbackInvoker4(CalendarWidgetTimeline shader, float strength, long seed) {
        this.shader = shader;
        this.strength = strength;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        itemScope.getClass();
        CalendarWidgetUi.DurationLabel(this.shader, this.strength, this.seed, composer, 8);
        return Unit.INSTANCE;
    }
}
