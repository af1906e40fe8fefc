/*
 * Resumption state for the suspend function appSnapshots of CalendarRepository2. It holds that
 * function's saved locals (scope, helper), its last result and a label. Resuming it simply calls
 * appSnapshots again with this object, so the function can continue from where it stopped.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@ContinuationDebugInfo(
   c = "com.lorleto.prirelia.common.data.calendar.CalendarEventEditorRepository",
   f = "CalendarEventEditorRepository.kt",
   l = {277, 277},
   m = "appSnapshots",
   v = 1
)
public final class AppSnapshotsContinuation extends ContinuationImpl {
   public CachedTokenResolver scope;
   public CalendarRepository2 helper;
   public Object result;
   public int label;
   public final CalendarRepository2 repository;

   public AppSnapshotsContinuation(CalendarRepository2 repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit of label tells appSnapshots that it is being resumed, so it reuses
      // this object instead of allocating a fresh one.
      this.label = this.label | Integer.MIN_VALUE;
      return this.repository.appSnapshots(null, this);
   }
}
