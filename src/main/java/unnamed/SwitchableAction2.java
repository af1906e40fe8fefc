/*
 * No-argument callback chosen by classId: 0 reads the view model's in-flight count, and any other
 * value cancels the voice session owned by the target context in editor mode.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableAction2 implements Function0 {
    public final int classId;
    public final Object target;

    public SwitchableAction2(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.target;
        switch (i) {
            case 0:
                // This case returns the count itself rather than Unit, so callers must not assume
                // Unit.
                return ((AskViewModel2) obj).inFlightCount.get();
            default:
                VoiceSessionManager voiceSessionManager = VoiceSessionManager.INSTANCE;
                VoiceSessionManager.cancelForOwner((Context) obj, ChatMode.EDITOR);
                break;
        }
        return Unit.INSTANCE;
    }
}
