/*
 * Reports true when enabled is set or the slider's fraction is above one half, reading the
 * fraction on each call; a fraction of exactly 0.5 alone gives false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressFlag implements Function0 {
    public final boolean enabled;
    public final SliderState progressState;

    public ProgressFlag(boolean enabled, SliderState progressState) {
        this.enabled = enabled;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.enabled || this.progressState.fraction.getFloatValue() > 0.5f);
    }
}
