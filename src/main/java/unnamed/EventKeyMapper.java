/*
 * Maps a SyncEvent to a string key: "event:" followed by SyncItemUtils.format of its id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EventKeyMapper implements Function1 {
   @Override
   public final Object invoke(Object arg) {
      SyncEvent event = (SyncEvent)arg;
      String key = SyncItemUtils.format(event.id);
      return "event:".concat(key);
   }
}
