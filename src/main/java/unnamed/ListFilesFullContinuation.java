/*
 * Continuation state for a suspending listFilesFull call on a recording view model: it keeps the
 * last result and a label, and on resume passes itself back into owner.listFilesFull.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.SettingsRecordingDataViewModel", f = "SettingsRecordingDataViewModel.kt", l =  {90}, m = "listFilesFull", v = 1)
public final class ListFilesFullContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final RecordingViewModel owner;

  public ListFilesFullContinuation(RecordingViewModel owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit of label marks this as a resumed continuation, so listFilesFull can
    // tell a resume from a fresh call.
    label |= 0x80000000;
    return owner.listFilesFull(this);
  }
}
