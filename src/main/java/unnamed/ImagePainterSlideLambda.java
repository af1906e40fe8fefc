/*
 * Adjusts a PlayerListener from an AsyncImagePainter's intrinsic size and two captured offsets. It
 * sets pivot Y for unsized or wide images, and sets elevation only while both captured states are
 * true.
 */
package unnamed;

import coil3.compose.AsyncImagePainter;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImagePainterSlideLambda implements Function1 {
    public final AsyncImagePainter $painter;
    public final float $offsetX;
    public final float $offsetY;
    public final MutableState $continuousScaleAnim$delegate;
    public final MutableState $showMediaPlayer$delegate;

    public ImagePainterSlideLambda(final AsyncImagePainter $painter, final float $offsetX, final float $offsetY, final MutableState mutableState, final MutableState mutableState2) {
        this.$painter = $painter;
        this.$offsetX = $offsetX;
        this.$offsetY = $offsetY;
        this.$continuousScaleAnim$delegate = mutableState;
        this.$showMediaPlayer$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object o) {
        final PlayerListener renderEffect = (PlayerListener) o;
        renderEffect.getClass();
        final AsyncImagePainter painter = this.$painter;
        // size is assigned inside the condition only when the first check fails; its high 32 bits
        // hold the width and its low 32 bits the height, as float bits.
        long size;
        // Unspecified intrinsic size, or wider than tall
        if (painter.i() == 9205357640488583168L
                || Float.intBitsToFloat((int) ((size = painter.i()) >> 32)) > Float.intBitsToFloat((int) (size & 0xFFFFFFFFL))) {
            // For example, width 200f and height 100f gives 200 > 100, so pivot Y becomes
            // -$offsetX; a 100 by 200 image leaves the pivot alone.
            renderEffect.setPivotY(-this.$offsetX);
        }
        // If either state is false, elevation is left as it was.
        if ((Boolean) this.$continuousScaleAnim$delegate.getValue() && (Boolean) this.$showMediaPlayer$delegate.getValue()) {
            renderEffect.setElevation(-this.$offsetY);
        }
        return Unit.INSTANCE;
    }
}
