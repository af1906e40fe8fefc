/*
 * Holds the suspended state of AudioPlayActivity.selectLanguage so that a coroutine can resume
 * that call.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.ui.note.add.audio.AudioPlayActivity",
   f = "AudioPlayActivity.kt",
   l = {569},
   m = "selectLanguage",
   v = 1
)
public final class SelectLanguageContinuation extends ContinuationImpl {
   public Object result;
   public int resultFlags;
   public final AudioPlayActivity activity;

   public SelectLanguageContinuation(AudioPlayActivity activity, ContinuationImpl completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of resultFlags, then re-enters selectLanguage with this same
      // continuation, which carries the stored result.
      this.resultFlags |= Integer.MIN_VALUE;
      return AudioPlayActivity.selectLanguage(this.activity, this);
   }
}
