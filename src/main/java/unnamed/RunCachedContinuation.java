/*
 * Continuation state for the suspending loadTypeface on AsyncTypefaceLoader, holding the resume
 * label, the last result and the key between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: FontListFontFamilyTypefaceAdapter.kt */
@DebugMetadata(c = "androidx.compose.ui.text.font.AsyncTypefaceCache", f = "FontListFontFamilyTypefaceAdapter.kt", l = 412, m = "runCached", v = 1)
public final class RunCachedContinuation extends ContinuationImpl {
    public AsyncTypefaceLoader.TypefaceKey state;
    public Object result;
    public int label;
    public final AsyncTypefaceLoader cache;

    public RunCachedContinuation(AsyncTypefaceLoader asyncTypefaceLoader, ContinuationImpl continuation2) {
        super(continuation2);
        this.cache = asyncTypefaceLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume of this continuation; null
        // arguments are passed because the state is kept in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.cache.loadTypeface(null, null, null, this);
    }
}
