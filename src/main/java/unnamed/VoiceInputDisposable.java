/*
 * Compose cleanup for voice input. On dispose it cancels the Job held as the second value of the
 * Pair in stateHolder, if there is one, and then cancels the voice sessions that this context owns
 * in EDITOR mode.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.DisposableEffectResult;

public final class VoiceInputDisposable implements DisposableEffectResult {
  public final MutableState stateHolder;

  public final Context context;

  public VoiceInputDisposable(final MutableState stateHolder, final Context context) {
    this.stateHolder = stateHolder;
    this.context = context;
  }

  @Override
  public final void dispose() {
    // A null Pair or a null Job is skipped, so dispose also works before any job has started, and
    // the session cancel runs in every case.
    Pair pair = (Pair) stateHolder.getValue();
    if (pair != null) {
      Job job = (Job) pair.getSecond();
      if (job != null) {
        job.cancel(null);
      }
    }

    VoiceSessionManager manager = VoiceSessionManager.INSTANCE;
    VoiceSessionManager.cancelForOwner(context, ChatMode.EDITOR);
  }
}
