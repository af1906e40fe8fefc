/*
 * A one-argument function whose behaviour the kind value picks. Kind 0 loads a resource from a
 * Context, and any other kind copies the four edges of a RectValues into a new FloatRect.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextThemeMapper implements Function1 {
    public final int kind;

    public ContextThemeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type depends on kind: a Context for 0 and a RectValues for any other value,
        // and a mismatch fails on the cast.
        switch (this.kind) {
            case 0:
                return ResourceLoader.load((Context) obj, 2132017667);
            default:
                RectValues rectValues = (RectValues) obj;
                return new FloatRect(rectValues.left, rectValues.top, rectValues.right, rectValues.bottom);
        }
    }
}
