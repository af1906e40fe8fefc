package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState;
import com.lorleto.prirelia.common.ui.voice.VoiceStateKt;

public final class CancelVoiceAction implements Function0 {
   public final f4m jobState;
   public final VoiceSessionState sessionState;
   public final Context context;

   @Override
   public final Object invoke() {
      // Each step is skipped when its target is absent: first the running job, then the voice
      // session.
      ekj job = (ekj) this.jobState.getValue();
      if (job != null) {
         job.cancel(null);
      }

      String sessionId = VoiceStateKt.getSessionId(this.sessionState);
      if (sessionId != null) {
         VoiceSessionManager manager = VoiceSessionManager.INSTANCE;
         ChatMode mode = ChatMode.HOME;
         // The session is always cancelled under ChatMode.HOME.
         VoiceSessionManager.cancelSession(this.context, mode, sessionId);
      }

      return Unit.INSTANCE;
   }

   public CancelVoiceAction(f4m jobState, VoiceSessionState sessionState, Context context) {
      this.jobState = jobState;
      this.sessionState = sessionState;
      this.context = context;
   }
}
