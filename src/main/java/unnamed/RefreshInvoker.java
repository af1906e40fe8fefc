/*
 * No-argument function that asks a calendar selection state to load data for a stored context and
 * key, handing it a function reference bound to that same state's refresh method.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshInvoker implements Function0 {
    public final CalendarSelectionState refreshable;
    public final Context context;
    public final String key;

    public RefreshInvoker(CalendarSelectionState refreshable, Context context, String key) {
        this.refreshable = refreshable;
        this.context = context;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        CalendarSelectionState refreshable;
        // The reference names refresh by method name and JVM signature refresh()V, is bound to
        // this invoker's state, and is rebuilt on every invoke.
        RetryRefreshFunction function = new RetryRefreshFunction(0, refreshable = this.refreshable, CalendarSelectionState.class, "refresh", "refresh()V", 0);
        refreshable.load(this.context, this.key, function);
        return Unit.INSTANCE;
    }
}
