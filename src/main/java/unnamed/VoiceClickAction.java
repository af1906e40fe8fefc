/*
 * Click handler that logs a voice click-location analytics event with the stored context, then
 * runs the wrapped action and returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceClickAction implements Function0 {

    public final Context context;
    public final Function0 action;

    public VoiceClickAction(Function0 action, Context context) {
        this.context = context;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        AnalyticsLogger.log(
                "click_location",
                "voice",
                EventUtils.DEFAULT,
                this.context,
                "note_append_select_click");
        // The action runs only after logging, so an exception thrown by the logger keeps it from
        // running.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
