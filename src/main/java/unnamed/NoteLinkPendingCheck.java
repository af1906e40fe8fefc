/*
 * Continuation object for the checkIsMyPending suspend function of NoteLinkDetailViewModel. When
 * resumed it stores the result, marks itself resumed and re-enters that function with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.lorleto.prirelia.common.ui.note.detail.link.NoteLinkDetailViewModel", f="NoteLinkDetailViewModel.kt", l={193}, m="checkIsMyPending", v=1)
public final class NoteLinkPendingCheck
  extends ContinuationImpl
{
  public Object result;
  public int continuationLabel;
  public final NoteLinkDetailViewModel viewModel;
  
  public NoteLinkPendingCheck(NoteLinkDetailViewModel paramNoteLinkDetailViewModel, ContinuationImpl paramContinuation)
  {
    super(paramContinuation);
    viewModel = paramNoteLinkDetailViewModel;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    result = paramObject;
    // Setting the sign bit of the label tells checkIsMyPending to reuse this continuation instead
    // of creating a new one.
    continuationLabel |= 0x80000000;
    return viewModel.checkIsMyPending(this);
  }
}
