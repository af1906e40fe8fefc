/*
 * Click handler for the recording image. It does nothing when recording is already enabled.
 * Otherwise it logs a recording_image_click event with the source and entry point. Then, if the
 * state holds a layout rectangle, it derives an anchor rectangle from that rectangle's bounds and
 * launches ImageSourceClickCoroutine on the given scope, passing the controller, the anchor, the
 * context, the source and the four callbacks.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.MapsKt;

public final class RecordingClickAction implements Function0 {
    public final boolean recordingEnabled;
    public final Context context;
    public final String source;
    public final MutableState state;
    public final Density density;
    public final CoroutineScope scope;
    public final AddAudioViewModel controller;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onRetry;
    public final Function0 onError;


    public RecordingClickAction(boolean recordingEnabled, Context context, String source, MutableState state, Density density, CoroutineScope scope, AddAudioViewModel controller, Function0 onStart, Function0 onStop, Function0 onRetry, Function0 onError) {

        this.recordingEnabled = recordingEnabled;
        this.context = context;
        this.source = source;
        this.state = state;
        this.density = density;
        this.scope = scope;
        this.controller = controller;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onRetry = onRetry;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        if (!this.recordingEnabled) {
            EventUtils eventUtils = EventUtils.instance;
            String source = this.source;
            Map map = MapsKt.mapOf(new Pair<>("source", source), new Pair<>("entry_point", "recording_first_click"));
            Context context = this.context;
            eventUtils.logEvent(context, "recording_image_click", map);
            // When the state holds null, only the analytics event is recorded and no coroutine
            // starts.
            RectF2 rect = (RectF2) this.state.getValue();
            if (rect != null) {
                MutableRectF bounds = LayoutBoundsUtils.findRootNode(rect).boundsOf(rect, true);
                Density density = this.density;
                // Converts the fixed offsets to pixels with the current density, so at density
                // 2.0, 68 becomes 136 px and 8 becomes 16 px.
                float offsetX = density.toPx(68.0f);
                float offsetY = density.toPx(8.0f);
                // Example: at density 2.0 a top-left of (10, 100) becomes (146, 84), which is 136
                // px right and 16 px up, while the size is kept unchanged.
                long topLeft = bounds.topLeft();
                long x = Float.floatToRawIntBits(offsetX);
                // Packed offset: x in the high 32 bits, the negated y in the low 32 bits
                MutableRectF anchor = RectFactory.create(OffsetMath.plus(topLeft, Float.floatToRawIntBits(-offsetY) & 0xffffffffL | x << 32), bounds.size());
                ImageSourceClickCoroutine imageSourceClickCoroutine = new ImageSourceClickCoroutine(this.controller, anchor, context, source, this.onStart, this.onStop, this.onRetry, this.onError, null);
                // Launched with default start on the caller's scope, so the coroutine is cancelled
                // together with that scope.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, imageSourceClickCoroutine);
            }
        }
        return Unit.INSTANCE;
    }
}
