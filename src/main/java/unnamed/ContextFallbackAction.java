/*
 * Runs the supplied fallback when there is one. Only when it is null does it ask the media
 * selector to launch image capture with the stored context. It returns Unit to its Kotlin callers.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextFallbackAction implements Function0 {
    public final MediaSelector manager;
    public final Function0 fallback;
    public final Context context;

    public ContextFallbackAction(Function0 fallback, MediaSelector manager, Context context) {
        this.fallback = fallback;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public Object invoke() {
        Function0 fb = this.fallback;
        if (fb != null) {
            fb.invoke();
        } else {
            this.manager.launchImageCapture(this.context);
        }
        return Unit.INSTANCE;
    }
}
