package unnamed;

import android.content.Context;

/**
 * Returns the same label for every context, but a null context throws first.
 */
public final class RetroLabelProvider implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        context.getClass();
        return "Retro";
    }
}
