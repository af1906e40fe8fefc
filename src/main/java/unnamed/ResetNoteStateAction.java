/*
 * Stores a ResetResult for the captured device with mode ORIGINAL into a Compose state, then posts
 * a tag item built from the captured tag to the event bus.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetNoteStateAction implements Function0 {
   public final MutableState state;
   public final DeviceInfo deviceInfo;
   public final EventBus eventBus;
   public final TagInfo tagInfo;

   public ResetNoteStateAction(MutableState state, DeviceInfo deviceInfo, EventBus eventBus, TagInfo tagInfo) {
      this.state = state;
      this.deviceInfo = deviceInfo;
      this.eventBus = eventBus;
      this.tagInfo = tagInfo;
   }

   @Override
   public final Object invoke() {
      ResetMode mode = ResetMode.ORIGINAL;
      DeviceInfo deviceInfo = this.deviceInfo;
      ResetResult result = new ResetResult(deviceInfo, mode);
      // The state is written before the event is posted, and invoke returns Unit with no other
      // result.
      state.setValue(result);
      String tag = tagInfo.getTag();
      ListItem.Tag tagItem = new ListItem.Tag(tag);
      eventBus.post(tagItem);
      return Unit.INSTANCE;
   }
}
