package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TemplateCreateClickAction implements Function0 {
    public final Context context;
    public final Function0 onClick;

    public TemplateCreateClickAction(final Function0 onClick, final Context context) {

        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        final Analytics3 events = Analytics3.INSTANCE;
        final Context context = this.context;
        final String event = "template_create_click";
        // The event is logged before onClick runs, so it is recorded even if onClick throws.
        events.logEvent(context, event, kotlin.collections.MapsKt.emptyMap());
        this.onClick.invoke();
        return Unit.INSTANCE;
    }

}
