/*
 * Click handler that first clears a selected flag, then logs an image-select analytics event if a
 * source is known, and finally runs the wrapped callback.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class ImageSelectClickAction implements Function0 {
    public final MutableState selectedState;
    public final Context context;
    public final String source;
    public final Function0 onClick;

    public ImageSelectClickAction(Function0 onClick, MutableState selectedState, Context context, String source) {
        this.selectedState = selectedState;
        this.source = source;
        this.onClick = onClick;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before logging or the callback, so it stays reset even if either of
        // them throws.
        this.selectedState.setValue(false);
        String source = this.source;
        // A null source skips the analytics event but still runs onClick. The click location and
        // entry point are fixed values; only the source varies.
        if (source != null) {
            EventUtils.instance.logEvent(this.context, "recording_image_select_click", MapsKt.mapOf(new Pair("click_location", "camera"), new Pair("source", source), new Pair("entry_point", "photo_list_bottom")));
        }
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
