/*
 * Continuation object for NoteSyncManager's suspending incrementalItemDelete. Its mutable fields
 * are available to that method across resumptions, and resuming this object calls back into that
 * method.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "NoteSyncManager.kt",
   l = {3248, 3269, 3277, 3286, 3291, 3293, 3302},
   m = "incrementalItemDelete",
   c = "com.lorleto.prirelia.common.data.sync.NoteSyncManager",
   v = 1
)
public final class IncrementalItemDeleteContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public int index;
   public int count;
   public String itemId;
   public List deletedItems;
   public ApiClientHolder2 transaction;
   public NoteItemResponse session;
   public Map itemMap;
   public long timestamp;
   public final NoteSyncManager manager;


   public IncrementalItemDeleteContinuation(NoteSyncManager manager, ContinuationImpl completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before re-entering incrementalItemDelete with this object; the
      // null and zero arguments are what that method receives on every resumption.
      this.label |= Integer.MIN_VALUE;
      return this.manager.incrementalItemDelete(null, null, null, 0L, this);
   }
}
