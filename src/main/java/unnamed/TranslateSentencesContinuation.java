/*
 * Holds the context, callback, text, sentence list and session while the coroutine its annotation
 * names translateSentences is suspended. Resuming stores the result, sets label's sign bit and
 * calls translateSentences on the owner with this continuation.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.lorleto.prirelia.common.utils.AiUtils", f = "AiUtils.kt", l = {1533, 1550}, m = "translateSentences", v = 1)
public final class TranslateSentencesContinuation extends ContinuationImpl {
    public Context context;
    public Function1 callback;
    public String text;
    public List sentences;
    public AppPrompt session;
    public int label;
    public Object result;
    public final AiUtils owner;

    public TranslateSentencesContinuation(AiUtils aiUtils, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = aiUtils;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; e.g. label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.translateSentences(null, null, null, null, this);
    }
}
