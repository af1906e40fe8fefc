package unnamed;

import android.content.Context;

import java.util.List;

@u6e(c = "com.lorleto.prirelia.common.utils.AiUtils", f = "AiUtils.kt", l = {1533, 1550}, m = "translateSentences", v = 1)
public final class TranslateSentencesContinuation extends Continuation2 {
    public Context context;
    public SingleParamCallback callback;
    public String text;
    public List sentences;
    public AppPrompt session;
    public int label;
    public Object result;
    public final AiUtils owner;

    public TranslateSentencesContinuation(AiUtils aiUtils, Continuation2 continuation2) {
        super(continuation2);
        this.owner = aiUtils;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.translateSentences(null, null, null, null, this);
    }
}
