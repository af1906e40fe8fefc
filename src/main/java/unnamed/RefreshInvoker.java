package unnamed;

import android.content.Context;

public final class RefreshInvoker implements ThunkCallback {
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
        // A reference to refresh() on the same state object serves as the load callback.
        RetryRefreshFunction function = new RetryRefreshFunction(0, refreshable = this.refreshable, CalendarSelectionState.class, "refresh", "refresh()V", 0);
        refreshable.load(this.context, this.key, function);
        return UnitValue.UNIT;
    }
}
