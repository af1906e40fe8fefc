/*
 * Records whether one calendar is enabled by publishing a new map into the view model's
 * calendarMap flow.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapPutAction implements Function0 {
   public final CalendarEntry entry;
   public final boolean enabled;
   public final CalendarDeviceSettingsState viewModel;

   public MapPutAction(CalendarDeviceSettingsState viewModel, CalendarEntry entry, boolean enabled) {
      this.viewModel = viewModel;
      this.entry = entry;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke() {
      MutableStateFlow calendarMap = this.viewModel.calendarMap;
      // A new map with the entry's calendar id set to the flag replaces the old map rather than
      // mutating it, so the flow's value changes. An existing id is overwritten.
      calendarMap.setValue(MapsKt.plus((Map)calendarMap.getValue(), new Pair(this.entry.calendarId, Boolean.valueOf(this.enabled))));
      return Unit.INSTANCE;
   }
}
