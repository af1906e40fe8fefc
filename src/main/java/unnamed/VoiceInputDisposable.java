package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;

public final class VoiceInputDisposable implements bxe {
  public final f4m stateHolder;

  public final Context context;

  public VoiceInputDisposable(final f4m stateHolder, final Context context) {
    this.stateHolder = stateHolder;
    this.context = context;
  }

  @Override
  public final void dispose() {
    v6p pair = (v6p) stateHolder.getValue();
    if (pair != null) {
      ekj job = (ekj) pair.b;
      if (job != null) {
        job.cancel(null);
      }
    }

    VoiceSessionManager manager = VoiceSessionManager.INSTANCE;
    VoiceSessionManager.cancelForOwner(context, ChatMode.EDITOR);
  }
}
