/*
 * Deferred action: when invoked, it builds a list from the stored event and items and publishes
 * both to the sink.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListPublishAction implements Function0 {
    public final ActionCallback sink;
    public final CalendarEvent source;
    /**
     * Only a reference is held, so changes made to this list before invoke runs are included in
     * the published result.
     */
    public final ArrayList items;

    public ListPublishAction(ActionCallback actionCallback, CalendarEvent event,
                             ArrayList arrayList) {
        this.sink = actionCallback;
        this.source = event;
        this.items = arrayList;
    }

    @Override // unnamed.ThunkCallback
    public Object invoke() {
        ArrayList items = this.items;
        CalendarEvent source = this.source;
        // The list is built on each call, so invoking twice publishes two separately built lists.
        List converted = ListBuilder.build(source, items);
        this.sink.publish(source, converted);
        return Unit.INSTANCE;
    }
}
