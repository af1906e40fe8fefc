/*
 * Takes a Context and returns a new AnimatedView with text size 48 and a listener that forwards
 * input and completion to the two captured callbacks.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class VerifyCodeViewFactory implements Function1 {
    public final Function1 onInput;
    public final Function1 onComplete;

    public VerifyCodeViewFactory(final Function1 onInput, final Function1 onComplete) {
        this.onInput = onInput;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(final Object o) {
        final Context context = (Context)o;
        // Throws NullPointerException on a null context before any view is built.
        context.getClass();
        final AnimatedView animatedView = new AnimatedView(context);
        animatedView.setTextSize(48.0f);
        animatedView.setOnVerifyCodeInputListener(new TextChangedListener(this.onInput, this.onComplete));
        return animatedView;
    }
}
