/*
 * Camera click handler run with no arguments. It closes the selection by setting selectionState to
 * false, logs a recording_image_select_click event tagged with camera, the given source and
 * recording_first_click, and then passes the current value of inputState to onImageSelect.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageSelectClickAction2 implements Function0 {
    public final MutableState selectionState;
    public final Context context;
    public final String source;
    public final Function1 onImageSelect;
    public final StringState inputState;

    public ImageSelectClickAction2(MutableState selectionState, Context context, String source, Function1 onImageSelect, StringState inputState) {
        this.selectionState = selectionState;
        this.context = context;
        this.source = source;
        this.onImageSelect = onImageSelect;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke() {
        // This is cleared before the event is logged and the callback runs, so the selection state
        // is already false when onImageSelect sees it.
        selectionState.setValue(false);
        // Log the camera image-select click, then pass on the current value.
        Map map = MapsKt.mapOf(new Pair("click_location", "camera"), new Pair("source", source), new Pair("entry_point", "recording_first_click"));
        EventUtils.instance.logEvent((Context)this.context, "recording_image_select_click", map);
        // The value is read at click time, not at construction, so the callback gets the latest
        // input.
        Object uiState = inputState.state.getValue();
        onImageSelect.invoke(uiState);

        return Unit.INSTANCE;
    }
}
