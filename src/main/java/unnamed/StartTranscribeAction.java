/*
 * Callback that dispatches a transcribe action to the voice session manager using the stored
 * context.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartTranscribeAction implements Function0 {
    public final Context context;

    public StartTranscribeAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        VoiceSessionManager voiceSessionManager = VoiceSessionManager.INSTANCE;
        Context context = this.context;
        // getClass() throws a NullPointerException here if the context is null, before anything is
        // dispatched.
        context.getClass();
        VoiceSessionManager.dispatchAction(context, VoiceAction.TRANSCRIBE);
        return Unit.INSTANCE;
    }
}
