/*
 * Holds the suspend state of TranscriptionLanguagePreferenceKt.keyboardTranscriptionLanguage: the
 * spilled Context and String, the resumed result, and the label that records where the function
 * paused.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendMetadata(c = "com.lorleto.prirelia.common.data.config.TranscriptionLanguagePreferenceKt", f = "TranscriptionLanguagePreference.kt", l = 15, m = "keyboardTranscriptionLanguage", v = 1)
public final class KeyboardLanguageContinuation extends ContinuationImpl {
    public Context spilledContext;
    public String spilledString;
    public Object result;
    public int label;

    public KeyboardLanguageContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the function that it is being resumed through this
        // object rather than called fresh. The null arguments are acceptable because the state is
        // restored from these fields.
        this.label |= Integer.MIN_VALUE;
        return TranscriptionLanguagePreferenceKt.keyboardTranscriptionLanguage(null, null, this);
    }
}
