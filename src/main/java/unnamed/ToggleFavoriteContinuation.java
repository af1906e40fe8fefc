/*
 * Holds the context and favorite flag of toggleFavoriteWithToast while it is suspended, and
 * re-enters that function with the result when it resumes.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.sidebar.SidebarFavKt", f = "SidebarFav.kt", l = {133}, m = "toggleFavoriteWithToast", v = 1)
public final class ToggleFavoriteContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Context context;
    public boolean isFavorite;
    public ToggleFavoriteContinuation(Continuation continuation) { super(continuation); }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so the function takes its inputs from this frame rather
        // than from the null and false placeholders below.
        this.label |= Integer.MIN_VALUE;
        return SidebarFavKt.toggleFavoriteWithToast(null, null, null, false, this);
    }
}
