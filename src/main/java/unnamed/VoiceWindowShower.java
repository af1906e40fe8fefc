/*
 * Zero-argument action that calls VoiceSessionManager.sendAction with the stored context and the
 * flag true, then returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceWindowShower implements Function0 {
   public final Context context;

   public VoiceWindowShower(Context context) {
      this.context = context;
   }

   @Override
   public final Object invoke() {
      com.lorleto.prirelia.common.ui.voice.VoiceSessionManager manager = com.lorleto.prirelia.common.ui.voice.VoiceSessionManager.INSTANCE;
      com.lorleto.prirelia.common.ui.voice.VoiceSessionManager.sendAction(this.context, true);
      return Unit.INSTANCE;
   }
}
