/*
 * Carries the state of a suspended coroutine call that its debug metadata records as
 * readAndInitOrPropagateAndThrowFailure; on resumption it keeps the result in c, sets the sign bit
 * of e and passes itself back to d.h.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "androidx.datastore.core.DataStoreImpl",
   f = "DataStoreImpl.kt",
   l = {264, 266},
   m = "readAndInitOrPropagateAndThrowFailure"
)
public final class ReadAndInitOrPropagateAndThrowFailureContinuation extends ContinuationImpl {
   public s3e a;
   public int b;
   public Object c;
   public int e;
   public final s3e<Object> d;

   public ReadAndInitOrPropagateAndThrowFailureContinuation(s3e dataStore, ContinuationImpl completion) {
      super(completion);
      this.d = dataStore;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.c = result;
      // Under Kotlin's coroutine convention, the sign bit on the label field tells the callee it
      // is being resumed rather than called afresh.
      this.e |= Integer.MIN_VALUE;
      return this.d.h(this);
   }
}
