/*
 * Coroutine continuation holding the saved state of a suspended updateSelection call on a
 * ModelStateHolder. Resuming it stores the result and calls updateSelection again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
  c = "com.jvziyaoyao.scale.zoomable.previewer.PopupPreviewerState",
  f = "PopupPreviewer.kt",
  l = { 162, 164 },
  m = "openAction$suspendImpl",
  v = 1
)
public final class OpenActionContinuation extends ContinuationImpl {
  // L$0 and I$0 keep a holder and an int across suspension, and label records where to resume.
  public ModelStateHolder L$0;
  public int I$0;
  public Object result;
  public int label;
  public final ModelStateHolder this_openAction;

  public OpenActionContinuation(ModelStateHolder ModelStateHolder, ContinuationImpl completion) {
    super(completion);
    this_openAction = ModelStateHolder;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    result = object;
    // Setting the sign bit marks this call as a resumption, letting the callee tell it apart from
    // a first entry.
    label |= Integer.MIN_VALUE;
    return ModelStateHolder.updateSelection(
      this_openAction,
      0,
      null,
      this
    );
  }
}
