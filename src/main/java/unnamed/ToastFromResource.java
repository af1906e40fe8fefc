/*
 * Callback that shows a custom toast with the string resource named by an ErrorReason, using the
 * host's application context.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToastFromResource implements Function1 {
    public final RingAudioGestureProcessor host;

    public ToastFromResource(RingAudioGestureProcessor ringAudioGestureProcessor) {
        this.host = ringAudioGestureProcessor;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ErrorReason reason = (ErrorReason) obj;
        // A null reason throws NullPointerException here.
        reason.getClass();
        Context context = this.host.appContext;
        String string = context.getString(reason.messageRes);
        // The resolved string is null-checked before the toast is shown.
        string.getClass();
        ToastUtils.showCustomToast(context, string);
        return Unit.INSTANCE;
    }
}
