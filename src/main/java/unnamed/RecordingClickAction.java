package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * This does nothing when recording is already enabled. Otherwise it logs the first-click event
 * and, if a rect is known, launches the image-source coroutine anchored beside it.
 */
public final class RecordingClickAction implements ThunkCallback {
    public final boolean recordingEnabled;
    public final Context context;
    public final String source;
    public final f4m state;
    public final Density2 density;
    public final CoroutineScope3 scope;
    public final AddAudioViewModel controller;
    public final ThunkCallback onStart;
    public final ThunkCallback onStop;
    public final ThunkCallback onRetry;
    public final ThunkCallback onError;


    public RecordingClickAction(boolean recordingEnabled, Context context, String source, f4m state, Density2 density, CoroutineScope3 scope, AddAudioViewModel controller, ThunkCallback onStart, ThunkCallback onStop, ThunkCallback onRetry, ThunkCallback onError) {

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
            Map map = abl.e(new v6p<>("source", source), new v6p<>("entry_point", "recording_first_click"));
            Context context = this.context;
            eventUtils.logEvent(context, "recording_image_click", map);
            // With no rect, the event is still logged but no coroutine is launched.
            RectF2 rect = (RectF2) this.state.getValue();
            if (rect != null) {
                MutableRectF bounds = LayoutBoundsUtils.findRootNode(rect).boundsOf(rect, true);
                Density2 density = this.density;
                // Both offsets go through density.toPx, so the anchor moves 68 units right and 8
                // units up from the top-left corner, converted to pixels. The size is kept
                // unchanged.
                float offsetX = density.toPx(68.0f);
                float offsetY = density.toPx(8.0f);
                long topLeft = bounds.topLeft();
                long x = Float.floatToRawIntBits(offsetX);
                // Packed offset: x in the high 32 bits, the negated y in the low 32 bits
                MutableRectF anchor = RectFactory.create(OffsetMath.plus(topLeft, Float.floatToRawIntBits(-offsetY) & 0xffffffffL | x << 32), bounds.size());
                ImageSourceClickCoroutine imageSourceClickCoroutine = new ImageSourceClickCoroutine(this.controller, anchor, context, source, this.onStart, this.onStop, this.onRetry, this.onError, null);
                CoroutineLauncher4.launch(this.scope, null, null, imageSourceClickCoroutine, 3);
            }
        }
        return UnitValue.UNIT;
    }
}
