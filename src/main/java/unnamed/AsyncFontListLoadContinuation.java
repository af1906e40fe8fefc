package unnamed;

import java.util.List;

@DebugMetadata(c = "androidx.compose.ui.text.font.AsyncFontListLoader", f = "FontListFontFamilyTypefaceAdapter.kt", l = {281, 295}, m = "load", v = 1)
public final class AsyncFontListLoadContinuation extends Continuation2 {
    // These fields keep the list, current entry, count and index across suspensions, so loading
    // resumes at the same font.
    public List fonts;
    public FontEntry current;
    public int count;
    public int index;
    public int label;
    public Object result;
    public final FontLoader adapter;

    public AsyncFontListLoadContinuation(FontLoader adapter, Continuation2 continuation) {
        super(continuation);
        this.adapter = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed rather than as a fresh call to loadFonts.
        this.label |= Integer.MIN_VALUE;
        return adapter.loadFonts(this);
    }
}
