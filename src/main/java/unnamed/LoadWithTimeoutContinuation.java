/*
 * Continuation state for FontLoader.loadFontWithTimeout. It stores the resumed result and the step
 * label, and resuming re-enters that method with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.ui.text.font.AsyncFontListLoader", f = "FontListFontFamilyTypefaceAdapter.kt", l = 314, m = "loadWithTimeoutOrNull$ui_text", v = 1)
public final class LoadWithTimeoutContinuation extends ContinuationImpl {
    public Object result;
    public final FontLoader owner;
    public int label;
    public TimeoutLoader loader;

    public LoadWithTimeoutContinuation(FontLoader fontLoader, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = fontLoader;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit follows the Kotlin coroutine convention that marks this
        // continuation as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFontWithTimeout(null, (ContinuationImpl)this);
    }
}
