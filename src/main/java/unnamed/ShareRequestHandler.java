/*
 * Handles a long press at a position. It emits a press interaction carrying the packed offset,
 * then a long-press interaction tied to that press, and then calls onRequest.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.interaction.InteractionSource;

public final class ShareRequestHandler implements Function1 {
    public final InteractionSource interactionSource;
    public final Function0 onRequest;

    public ShareRequestHandler(InteractionSource interactionSource, Function0 function0) {
        this.interactionSource = interactionSource;
        this.onRequest = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = ((Offset) obj).packedValue;
        Timing.TapPressEvent tapPressEvent = new Timing.TapPressEvent(j);
        InteractionSource interactionSource = this.interactionSource;
        // The tryEmit results are not checked, so onRequest still runs even if an event is not
        // accepted.
        interactionSource.tryEmit(tapPressEvent);
        interactionSource.tryEmit(new Timing.TapLongPressEvent(tapPressEvent));
        this.onRequest.invoke();
        return Unit.INSTANCE;
    }
}
