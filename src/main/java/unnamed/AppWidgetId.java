/*
 * Immutable value wrapper around one int widget id; equality, hashing and text form all depend on
 * that single int alone.
 */
package unnamed;

public final class AppWidgetId implements CalendarNavigator {
    public final int appWidgetId;

    public AppWidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppWidgetId)) {
            return false;
        }
        return this.appWidgetId == ((AppWidgetId) obj).appWidgetId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.appWidgetId);
    }

    @Override
    public final String toString() {
        // Renders as AppWidgetId(appWidgetId=N), so id 7 gives AppWidgetId(appWidgetId=7).
        return StringBuilderUtils.appendValueAndClose(new StringBuilder("AppWidgetId(appWidgetId="), this.appWidgetId, ')');
    }
}
