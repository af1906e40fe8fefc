package unnamed;

import android.content.Context;

public final class ImageSelectClickAction implements ThunkCallback {
    public final f4m selectedState;
    public final Context context;
    public final String source;
    public final ThunkCallback onClick;

    public ImageSelectClickAction(ThunkCallback onClick, f4m selectedState, Context context, String source) {
        this.selectedState = selectedState;
        this.source = source;
        this.onClick = onClick;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.selectedState.setValue(false);
        String source = this.source;
        if (source != null) {
            EventUtils.instance.logEvent(this.context, "recording_image_select_click", abl.e(new v6p("click_location", "camera"), new v6p("source", source), new v6p("entry_point", "photo_list_bottom")));
        }
        this.onClick.invoke();
        return UnitValue.UNIT;
    }
}
