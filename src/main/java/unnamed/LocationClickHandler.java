/*
 * When invoked, unless the held store reports disabled, logs a chat_add_location_click event with
 * the entry point and a fixed album click location, then opens the gallery through the callbacks.
 * Unit is returned in both cases.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;

public final class LocationClickHandler implements Function1 {
    public final Context context;
    /**
     * Sent as the entry_point parameter of the logged event.
     */
    public final String entryPoint;
    public final AskAddMediaActions callbacks;
    public final ValueHolder7 store;

    public LocationClickHandler(Context context, String str, AskAddMediaActions askAddMediaActions, ValueHolder7 valueHolder7) {
        this.context = context;
        this.entryPoint = str;
        this.callbacks = askAddMediaActions;
        this.store = valueHolder7;
    }

    @Override
    public final Object invoke(Object obj) {
        if (!AskAddSheetUiKt.isDisabled(this.store)) {
            Map map = MapsKt.mapOf(new Pair<>("entry_point", this.entryPoint), new Pair<>("click_location", "album"));
            Analytics3.instance.logEvent(this.context, "chat_add_location_click", map);
            this.callbacks.openGallery.invoke();
        }
        return Unit.INSTANCE;
    }
}
