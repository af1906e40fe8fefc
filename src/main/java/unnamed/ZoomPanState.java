/*
 * Holds the zoom, pan and rotation state for content shown in a container, and serves as the
 * coroutine scope for animating it. Offsets, scale and rotation are Animatables; content size,
 * container size and offset are snapshot states, so reads during composition track them. Sizes are
 * two floats packed into one long, width in the high 32 bits and height in the low 32, and
 * fitScale, the scaled-content methods and scaledSize derive the displayed sizes from them.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.geometry.Offset;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class ZoomPanState implements CoroutineScope {
    public static final FlowAdapter ZOOM_SPEC = FlowAdapters.of(new SaverLambda(1), new RestorerLambda(2));
    public int counter;
    public final CoroutineScope scope;
    public final float maxScale;
    public final AnimationSpec2<Float> animationSpec;
    public final Animatable<Float, FloatAnimationVector> offsetX;
    public final Animatable<Float, FloatAnimationVector> offsetY;
    public final Animatable<Float, FloatAnimationVector> scale;
    public final Animatable<Float, FloatAnimationVector> rotation;
    public boolean enabled;
    public final MutableStateImpl contentSizeState;
    public final MutableStateImpl containerSizeState;
    public final MutableStateImpl offsetState;
    public MaxVelocityTracker velocityTracker;
    public long lastEventTime;
    public final DecaySpecHolder decay;
    public Pair<Float, Float> scaleBounds;
    public Pair<Float, Float> offsetBounds;
    public float lastScale;
    public long savedOffset;

    public ZoomPanState() {
        this(0.0f, 0.0f, 0.0f, 0.0f, 63);
    }

    /**
     * Bits 2, 4, 8 and 16 of the mask replace the matching argument with its default: offsets 0,
     * scale 1, rotation 0. The no-argument constructor passes 63, so all four take defaults.
     */
    public ZoomPanState(float f, float f2, float f3, float f4, int i) {
        Float zero = 0.0f;
        float initialOffsetX = (i & 2) != 0 ? 0.0f : f;
        float initialOffsetY = (i & 4) != 0 ? 0.0f : f2;
        float initialScale = (i & 8) != 0 ? 1.0f : f3;
        float initialRotation = (i & 16) != 0 ? 0.0f : f4;
        this.scope = Dispatchers2.newScope();
        this.maxScale = 4.0f;
        this.animationSpec = new ValueTween<>(null, 7);
        this.offsetX = InfiniteBounds.createSpringSpec(initialOffsetX);
        this.offsetY = InfiniteBounds.createSpringSpec(initialOffsetY);
        this.scale = InfiniteBounds.createSpringSpec(initialScale);
        this.rotation = InfiniteBounds.createSpringSpec(initialRotation);
        this.enabled = true;
        // Content size starts as null, so contentSize reports 0 until a size is stored.
        this.contentSizeState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.containerSizeState = SnapshotStateKt.mutableStateOf(new Offset(0L), SnapshotStateKt.structuralEqualityPolicy());
        this.offsetState = SnapshotStateKt.mutableStateOf(new Offset2(0L), SnapshotStateKt.structuralEqualityPolicy());
        this.velocityTracker = new MaxVelocityTracker();
        this.lastEventTime = 0L;
        FrictionDecaySpec frictionDecay = new FrictionDecaySpec(2.0f);
        this.decay = new DecaySpecHolder<>(frictionDecay);
        this.scaleBounds = new Pair<>(zero, zero);
        this.offsetBounds = new Pair<>(zero, zero);
        this.lastScale = 1.0f;
        this.savedOffset = 0L;
    }

    public final float containerHeight() {
        // The low 32 bits are reinterpreted as a float to give the height; containerWidth does the
        // same with the high 32 bits.
        return Float.intBitsToFloat((int) (((Offset) this.containerSizeState.getValue()).packedValue & 4294967295L));
    }

    public final float containerWidth() {
        return Float.intBitsToFloat((int) (((Offset) this.containerSizeState.getValue()).packedValue >> 32));
    }

    public final long contentSize() {
        // Returns the packed content size, or 0 when none is stored; 0 unpacks to a width and
        // height of 0.0.
        MutableStateImpl mutableStateImpl = this.contentSizeState;
        Offset value = (Offset) mutableStateImpl.getValue();
        // the packed NaN pair marks an unspecified size
        if (value != null && value.packedValue != 9205357640488583168L) {
            Object value2 = mutableStateImpl.getValue();
            value2.getClass();
            return ((Offset) value2).packedValue;
        }
        return 0L;
    }

    public final float scaledContentHeight() {
        float height = Float.intBitsToFloat((int) (contentSize() & 4294967295L));
        // The unscaled content height times the fit factor: 1000 high at fit 0.5 gives 500.
        return fitScale() * height;
    }

    public final float scaledContentWidth() {
        float width = Float.intBitsToFloat((int) (contentSize() >> 32));
        return fitScale() * width;
    }

    public final long scaledSize() {
        float width = scaledContentWidth();
        Animatable<Float, FloatAnimationVector> scale = this.scale;
        // Applies the current scale on top of the fit: content of 2000 by 1000 at fit 0.5 and
        // scale 2 packs back to 2000 by 1000.
        float scaledWidth = ((Number) scale.getValue()).floatValue() * width;
        float height = scaledContentHeight();
        float scaledHeight = ((Number) scale.getValue()).floatValue() * height;
        // Width goes into the high half and height into the low half, the same layout contentSize
        // and the container state use.
        return (long) Float.floatToRawIntBits(scaledWidth) << 32 | Float.floatToRawIntBits(scaledHeight) & 4294967295L;
    }

    public final float fitScale() {
        long contentSize = contentSize();
        // Compares aspect ratios: 2000 by 1000 content (ratio 2) in a 1000 by 1000 container
        // (ratio 1) fits by width, 1000/2000 = 0.5; 500 by 1000 content (ratio 0.5) fits by
        // height, 1000/1000 = 1.
        float contentRatio = Float.intBitsToFloat((int) (contentSize >> 32)) / Float.intBitsToFloat((int) (contentSize & 4294967295L));
        MutableStateImpl mutableStateImpl = this.containerSizeState;
        long containerSize = ((Offset) mutableStateImpl.getValue()).packedValue;
        float containerExtent;
        float contentExtent;
        // content wider than the container fits by width, otherwise by height
        if (contentRatio > Float.intBitsToFloat((int) (containerSize >> 32)) / Float.intBitsToFloat((int) (containerSize & 4294967295L))) {
            containerExtent = Float.intBitsToFloat((int) (((Offset) mutableStateImpl.getValue()).packedValue >> 32));
            contentExtent = Float.intBitsToFloat((int) (contentSize() >> 32));
        } else {
            containerExtent = Float.intBitsToFloat((int) (((Offset) mutableStateImpl.getValue()).packedValue & 4294967295L));
            contentExtent = Float.intBitsToFloat((int) (contentSize() & 4294967295L));
        }
        // With no content size both extents are 0, so the ratio is NaN, the comparison fails, and
        // the result is 0/0, which is NaN.
        return containerExtent / contentExtent;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Coroutines launched on this object run in the context of the scope built by
        // Dispatchers2.newScope.
        return this.scope.coroutineContext;
    }

    public final boolean isAnimating() {
        // True while any of the four Animatables is still running.
        return this.scale.isRunning() || this.offsetX.isRunning() || this.offsetY.isRunning() || this.rotation.isRunning();
    }
}
