/*
 * Resumption object for a suspended VoiceInputManager.startRecording call: the coroutine runtime
 * calls invokeSuspend with the awaited outcome, which is kept in result before startRecording is
 * entered again with this same object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.template.TemplateInputRowState", f = "TemplateCreateActivity.kt", l = {571, 579}, m = "startAudio", v = 1)
public final class StartAudioContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    // The manager whose startRecording is re-entered; labelBits and result carry its progress
    // between calls.
    public final VoiceInputManager voiceInputManager;

    public StartAudioContinuation(VoiceInputManager voiceInputManager, ContinuationImpl continuation2) {
        super(continuation2);
        this.voiceInputManager = voiceInputManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so startRecording continues from its saved
        // state instead of starting afresh.
        this.labelBits |= Integer.MIN_VALUE;
        return this.voiceInputManager.startRecording(this);
    }
}
