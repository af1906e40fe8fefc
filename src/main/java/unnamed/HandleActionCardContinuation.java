/*
 * Continuation object for the view model's handleActionCard suspend function. It keeps card, text,
 * the last result and a label field between suspensions so that the call can be resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.NoteDetailViewModel", f = "NoteDetailViewModel.kt", l = {357, 360, 366}, m = "handleActionCard", v = 1)
public final class HandleActionCardContinuation extends ContinuationImpl {

  public ActionCardData card;

  public Object result;
  public String text;

  public final NoteDetailViewModel viewModel;

  public int label;

  public HandleActionCardContinuation(NoteDetailViewModel viewModel, ContinuationImpl completion) {
    super(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Setting the top bit of label marks this call as a resumption. handleActionCard is then
    // re-entered with this continuation and a null first argument.
    label |= 0x80000000;
    return viewModel.handleActionCard(null, this);
  }
}
