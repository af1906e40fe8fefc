/*
 * Holds the paused state of one call to AudioPlayActions.filterTokenDialog: the Function0 kept in
 * L$0, the last resumed value and the step label. On resume, invokeSuspend calls that function
 * again with this object in place of its arguments.
 */
package com.lorleto.prirelia.common.ui.note.add.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;


@DebugMetadata(f = "AudioPlayActivity.kt", l = {445}, m = "invokeSuspend$lambda$3$filterTokenDialog", c = "com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity$onCreate$2", v = 1)
public final class AudioPlayContinuation extends ContinuationImpl {
  public Function0 L$0;
  public Object result;
  public int label;

  public AudioPlayContinuation(Continuation continuation4) {
    super(continuation4);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Saved before the call so the resumed call can read it from this object.
    this.result = result;
    // The sign bit tells the suspend function that it is being resumed
    int previousLabel = this.label;
    this.label = previousLabel | Integer.MIN_VALUE;
    return AudioPlayActions.filterTokenDialog(null, null, this);
  }
}
