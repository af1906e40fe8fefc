/*
 * Keeps the locals of a suspended font-list load so that FontLoader.loadFonts can resume partway
 * through its loop after each suspension.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.ui.text.font.AsyncFontListLoader", f = "FontListFontFamilyTypefaceAdapter.kt", l = {281, 295}, m = "load", v = 1)
public final class AsyncFontListLoadContinuation extends ContinuationImpl {
    // fonts, current, count and index carry the loop over the font list across suspension points,
    // so loadFonts continues with the same entry after resuming.
    public List fonts;
    public FontEntry current;
    public int count;
    public int index;
    public int label;
    public Object result;
    public final FontLoader adapter;

    public AsyncFontListLoadContinuation(FontLoader adapter, ContinuationImpl continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resume, which Kotlin state machines check when
        // loadFonts is re-entered.
        this.label |= Integer.MIN_VALUE;
        return adapter.loadFonts(this);
    }
}
