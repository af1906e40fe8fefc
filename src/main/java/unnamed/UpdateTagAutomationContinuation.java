/*
 * Continuation that keeps the locals of SettingsAutoTagViewModel.updateTagAutomation across its
 * suspension points, while label records where to resume. When resumed, invokeSuspend stores the
 * result and calls updateTagAutomation again with this object, which reads the saved fields to
 * continue.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.SettingsAutoTagViewModel", f = "SettingsAutoTagActivity.kt", l = {705, 177, 186}, m = "updateTagAutomation", v = 1)
public final class UpdateTagAutomationContinuation extends ContinuationImpl {
   public Boolean L$0;
   public Boolean L$1;
   public TagAutomationRepository L$2;
   public AutoTagState L$3;
   public String L$4;
   public AutomationResult L$5;
   public List L$6;
   public String L$7;
   public int I$0;
   public int I$1;
   public Object result;
   public int label;
   public final SettingsAutoTagViewModel this$0;

   public UpdateTagAutomationContinuation(SettingsAutoTagViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the call as a resumption, so updateTagAutomation reuses this
      // continuation instead of creating a new one.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.updateTagAutomation(null, null, this);
   }
}
