/*
 * Click action that switches the held device to the ORIGINAL mode and then selects the topic as a
 * keyed item in the sidebar; the mode state is set before the selection is made.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeSwitchAction implements Function0 {
   public final DeviceInfo deviceInfo;
   public final TopicRecord topic;
   public final MutableState modeState;
   public final SidebarNavigator navigator;

   public ModeSwitchAction(MutableState modeState, DeviceInfo deviceInfo, SidebarNavigator navigator, TopicRecord topic) {
      this.modeState = modeState;
      this.deviceInfo = deviceInfo;
      this.navigator = navigator;
      this.topic = topic;
   }

   @Override
   public final Object invoke() {
      ModeType mode = ModeType.ORIGINAL;
      DeviceInfo deviceInfo = this.deviceInfo;
      DeviceMode deviceMode = new DeviceMode(deviceInfo, mode);
      this.modeState.setValue(deviceMode);
      TopicRecord topic = this.topic;
      ListItem.KeyedItem item = new ListItem.KeyedItem(topic);
      this.navigator.selectItem(item);
      return Unit.INSTANCE;
   }
}
