/*
 * Creates a new SizedSpacing on each invoke from the captured count, a fixed 0.0F and the captured
 * initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SizedSpacingFactory implements Function0 {
    public final int $count;
    public final Function0 $initializer;

    public SizedSpacingFactory(int count, Function0 initializer) {
        this.$count = count;
        this.$initializer = initializer;
    }

    @Override
    public final Object invoke() {
        return new SizedSpacing(this.$count, 0.0F, this.$initializer);
    }
}
