/*
 * Resource wrapper around a non-null Drawable.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableWrapper<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableWrapper(T t) {
        TopicResponseParser.checkNotNull(t, "Argument must not be null");
        drawable = t;
    }

    /**
     * Prepares the bitmap, or a GIF's first frame, to be drawn ahead of use. Other drawable types
     * are left untouched.
     */
    @Override
    public void initialize() {
        T t = drawable;
        if (t instanceof BitmapDrawable) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof GifDrawable) {
            ((GifDrawable) t).state.frameLoader.firstFrame.prepareToDraw();
        }
    }

    @Override
    public final Object get() {
        // Each get returns a fresh drawable from the constant state so callers do not share
        // mutable state. With no constant state, it returns the wrapped instance itself.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : constantState.newDrawable();
    }
}
