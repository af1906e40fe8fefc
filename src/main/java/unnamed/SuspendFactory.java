package unnamed;

import android.content.Context;

public interface SuspendFactory {
   Object create(Context context, AppWidgetId widgetId, PreferencesSnapshot snapshot, Continuation2 continuation);
}
