/*
 * Keeps a typeface together with its request callback. It pushes a loaded typeface to the
 * callback's target while applied is false.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceHolder
{
    public boolean applied;
    public final Typeface typeface;
    public final TypefaceCallback typefaceRequestCallback;

    public TypefaceHolder(TypefaceCallback callback, Typeface typeface)
    {
        this.typeface = typeface;
        this.typefaceRequestCallback = callback;
    }

    /**
     * Uses the argument, not the stored field. The target refreshes with false only when
     * updateTypeface reports a change.
     */
    public final void applyTypeface(Typeface typeface)
    {
        if (!applied) {
            TypefaceTarget target = typefaceRequestCallback.target;
            if (target.updateTypeface(typeface)) {
                target.refresh(false);
            }
        }
    }
}
