/*
 * Contract for a suspending factory that takes a context, a widget id and a preferences snapshot;
 * the trailing continuation follows Kotlin's suspend calling convention.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface SuspendFactory {
   Object create(Context context, AppWidgetId widgetId, PreferencesSnapshot snapshot, ContinuationImpl continuation);
}
