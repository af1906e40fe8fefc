package unnamed;

import android.content.Context;

public final class VerifyCodeViewFactory implements bbh {
    public final bbh onInput;
    public final bbh onComplete;

    public VerifyCodeViewFactory(final bbh onInput, final bbh onComplete) {
        this.onInput = onInput;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(final Object o) {
        final Context context = (Context)o;
        context.getClass();
        final AnimatedView animatedView = new AnimatedView(context);
        animatedView.setTextSize(48.0f);
        animatedView.setOnVerifyCodeInputListener(new TextChangedListener(this.onInput, this.onComplete));
        return animatedView;
    }
}
