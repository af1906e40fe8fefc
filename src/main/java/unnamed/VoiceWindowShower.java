package unnamed;

import android.content.Context;

public final class VoiceWindowShower implements ThunkCallback {
   public final Context context;

   public VoiceWindowShower(Context context) {
      this.context = context;
   }

   @Override
   public final Object invoke() {
      com.lorleto.prirelia.common.ui.voice.VoiceSessionManager manager = com.lorleto.prirelia.common.ui.voice.VoiceSessionManager.INSTANCE;
      com.lorleto.prirelia.common.ui.voice.VoiceSessionManager.sendAction(this.context, true);
      return UnitValue.UNIT;
   }
}
