package unnamed;

import android.content.Context;

@SuspendMetadata(c = "com.lorleto.prirelia.common.data.config.TranscriptionLanguagePreferenceKt", f = "TranscriptionLanguagePreference.kt", l = 15, m = "keyboardTranscriptionLanguage", v = 1)
public final class KeyboardLanguageContinuation extends Continuation2 {
    public Context spilledContext;
    public String spilledString;
    public Object result;
    public int label;

    public KeyboardLanguageContinuation(Continuation4 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TranscriptionLanguagePreferenceKt.keyboardTranscriptionLanguage(null, null, this);
    }
}
