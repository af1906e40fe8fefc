/*
 * Stops an in-progress voice interaction. It first cancels the coroutine Job held in the Compose
 * state, then asks VoiceSessionManager to cancel the session when the session state yields an id.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;
import com.lorleto.prirelia.common.ui.voice.VoiceStateKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public final class CancelVoiceAction implements Function0 {
   public final MutableState jobState;
   public final VoiceSessionState sessionState;
   public final Context context;

   @Override
   public final Object invoke() {
      Job job = (Job) this.jobState.getValue();
      // The state may not hold a job yet, so cancellation is skipped on null.
      if (job != null) {
         job.cancel(null);
      }

      String sessionId = VoiceStateKt.getSessionId(this.sessionState);
      // Without a session id there is nothing to cancel on the manager side.
      if (sessionId != null) {
         VoiceSessionManager manager = VoiceSessionManager.INSTANCE;
         ChatMode mode = ChatMode.HOME;
         // The home chat mode is passed whatever the session state holds.
         VoiceSessionManager.cancelSession(this.context, mode, sessionId);
      }

      return Unit.INSTANCE;
   }

   public CancelVoiceAction(MutableState jobState, VoiceSessionState sessionState, Context context) {
      this.jobState = jobState;
      this.sessionState = sessionState;
      this.context = context;
   }
}
