package unnamed;

import android.content.Context;

public final class VoiceClickAction implements ThunkCallback {

    public final Context context;
    public final ThunkCallback action;

    public VoiceClickAction(ThunkCallback action, Context context) {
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
        this.action.invoke();
        return UnitValue.UNIT;
    }
}
