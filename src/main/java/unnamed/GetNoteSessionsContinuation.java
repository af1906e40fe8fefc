/*
 * Coroutine continuation that keeps the suspended state of the repository's getNoteSessions call
 * between resumptions. The L$ and I$ fields carry locals across suspension points, result receives
 * the value the call resumes with, and label records which suspension point to continue from.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.AgentSessionRepository", f = "AgentSessionRepository.kt", l = {277,
        287, 291}, m = "getNoteSessions", v = 1)
public final class GetNoteSessionsContinuation extends ContinuationImpl {
   public String L$0;
   public String L$1;
   public AgentSessionRepository L$2;
   public AgentSessionPage L$3;
   public AgentSession L$4;
   public int I$0;
   public int I$1;
   public Object result;
   public int label;
   public final AgentSessionRepository repository;

   public GetNoteSessionsContinuation(AgentSessionRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Following Kotlin's coroutine convention, the top bit of label marks this call as a
      // resumption, so getNoteSessions can tell it apart from a fresh call.
      this.label |= 0x80000000;
      return this.repository.getNoteSessions(0, this, null);
   }
}
