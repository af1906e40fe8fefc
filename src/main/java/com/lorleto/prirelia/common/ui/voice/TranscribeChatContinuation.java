/*
 * Coroutine continuation that holds transcribeChat's suspended state for VoiceInputService;
 * session and label survive each suspension, and the resumed value arrives in transcribeResult.
 */
package com.lorleto.prirelia.common.ui.voice;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorleto.prirelia.common.ui.voice.VoiceInputService", f = "VoiceInputService.kt", l = {265, 277}, m = "transcribeChat", v = 1)
public final class TranscribeChatContinuation extends ContinuationImpl {
    public VoiceSessionState.Transcribing session;
    public final VoiceInputService this$0;
    public Object transcribeResult;
    public int label;

    public TranscribeChatContinuation(VoiceInputService voiceInputService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = voiceInputService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.transcribeResult = obj;
        // Setting the sign bit tells transcribeChat that this continuation is resuming, so it
        // reuses this object instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return VoiceInputService.transcribeChat(this.this$0, null, this);
    }
}
