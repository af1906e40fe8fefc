/*
 * Callback that puts the AsyncImagePainter into a Loading state that carries a placeholder
 * painter. The placeholder comes from resolving the incoming painter when it is non-null. If that
 * yields nothing and the context value under ContextKeys.KEY is true, it falls back to
 * painter.m().
 */
package unnamed;

import coil3.compose.AsyncImagePainter;
import androidx.compose.ui.graphics.painter.Painter;

public final class ImagePainterResultHandler implements ResultCallback {
    public final AsyncImageModel context;
    public final AsyncImagePainter painter;

    public ImagePainterResultHandler(AsyncImageModel context, AsyncImagePainter painter) {
        this.context = context;
        this.painter = painter;
    }

    @Override
    public final void onResult(Painter painter) {
        BasePainter basePainter = painter != null ? PainterResolver.resolve(painter, this.context.activity, this.painter.q) : null;
        // Short-circuiting means the context lookup runs only when nothing was resolved; that
        // value must be a non-null Boolean or unboxing throws.
        if (basePainter == null && ((Boolean) ContextValues.findValue(this.context, ContextKeys.KEY)).booleanValue() && ((basePainter = this.painter.m()) == null)) {
            basePainter = null;
        }

        AsyncImagePainter.l(this.painter, new AsyncImagePainter.State.Loading(basePainter));
    }

}
