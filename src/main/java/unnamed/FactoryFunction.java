/*
 * Produces one of three results from the argument, chosen by the variant given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FactoryFunction implements Function1 {
    public final int variant;

    public FactoryFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        if (variant == 0) {
            // Variant 0 ignores the input and pairs a fade-in built from tween(220, 60) with a
            // fade-out built from tween(140, 0).
            EnterAnimation enter = FadeTransitions.fadeIn(AnimationSpecs.tween(220, 60, null, 4), 2);
            ExitAnimation exit = FadeTransitions.fadeOut(AnimationSpecs.tween(140, 0, null, 6), 2);
            return new TransitionPair(enter, exit);
        } else if (variant == 1) {
            int intValue = (Integer) obj;
            return new TextDecorationFlags(intValue);
        } else {
            return ((TodoRecord) obj).snapshot();
        }
    }
}
