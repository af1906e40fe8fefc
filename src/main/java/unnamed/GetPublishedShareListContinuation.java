/*
 * Holds the suspended state of NoteRepository.getPublishedShareList between resumptions. The page,
 * page size, deleted flag and user fields keep their values across a suspension, and result holds
 * the value delivered on resumption. invokeSuspend re-enters the function with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.repository.NoteRepository",
   f = "NoteRepository.kt",
   l = {4111, 4121},
   m = "getPublishedShareList",
   v = 1
)
public final class GetPublishedShareListContinuation extends ContinuationImpl {
   public int page;
   public Object result;
   public int label;
   public int pageSize;
   public boolean includeDeleted;
   public ApiClientHolder2 user;
   public final NoteRepository repository;

   public GetPublishedShareListContinuation(NoteRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets the sign bit of label before re-entering
      // getPublishedShareList with this continuation.
      this.label |= -2147483648;
      return this.repository.getPublishedShareList(0, 0, false, this);
   }
}
