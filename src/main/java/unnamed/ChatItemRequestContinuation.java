/*
 * Holds the suspended state of ChatItemPopupMenuState.request between suspension points: label
 * keeps the resume point and result keeps the value delivered on resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ui.note.search.ChatItemPopupMenuState",
   f = "SearchChatActivity.kt",
   l = {353},
   m = "request",
   v = 1
)
//* Coroutine continuation. */
public final class ChatItemRequestContinuation extends ContinuationImpl {
   public int label;
   public final ChatItemPopupMenuState state;
   public Object result;

   public ChatItemRequestContinuation(ChatItemPopupMenuState state, ContinuationImpl completion) {
      super(completion);
      this.state = state;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set while its lower bits, the resume point, are kept; this is the
      // standard Kotlin flag for a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.state.request(null, null, null, this);
   }
}
