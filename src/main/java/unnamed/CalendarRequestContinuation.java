/*
 * Holds the suspended state of CalendarDatePickerState.request between suspension points: label
 * keeps the resume point and result keeps the value delivered on resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ui.theme.CalendarDatePickerState",
   f = "BaseCalender.kt",
   l = {566},
   m = "request",
   v = 1
)
//* Coroutine continuation. */
public final class CalendarRequestContinuation extends ContinuationImpl {
   public int label;
   public final CalendarDatePickerState state;
   public Object result;

   public CalendarRequestContinuation(CalendarDatePickerState state, ContinuationImpl completion) {
      super(completion);
      this.state = state;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label is set while its lower bits, the resume point, are kept; this is the
      // standard Kotlin flag for a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.state.request(null, this);
   }
}
