/*
 * Sets the alpha of one item in a row of pulsing items from two animated states. phase drives a
 * pulse between 0.7 and 1.0 (for phase values 0 to 1), with odd and even items inverted. offset
 * blends from a small floor up to that pulse times scale.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PulseAnimationBlock implements Function1 {
    public final int index;
    public final float scale;
    public final BooleanState phase;
    public final BooleanState offset;

    public PulseAnimationBlock(int index, float scale, InfiniteAnimation.AnimationState phase, BooleanState offset) {
        this.index = index;
        this.scale = scale;
        this.phase = phase;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerListener graphicsLayer = (PlayerListener) obj;
        // Dereferences the argument so that a null layer fails here.
        graphicsLayer.getClass();
        // Alternate items pulse in opposite phase
        float targetAlpha = (this.index % 2 == 0
                ? ((Number) this.phase.getValue()).floatValue()
                : 1.0f - ((Number) this.phase.getValue()).floatValue()) * 0.3f + 0.7f;

        float minAlpha = 0.083333336f;
        float alpha = targetAlpha * this.scale - minAlpha;
        // An offset of 0 leaves the floor of about 0.083, and an offset of 1 gives targetAlpha *
        // scale; for example, index 0, phase 0.5 and scale 1 give 0.85 at full offset.
        graphicsLayer.setAlpha(minAlpha + (alpha * ((Number) this.offset.getValue()).floatValue()));

        return Unit.INSTANCE;
    }
}
