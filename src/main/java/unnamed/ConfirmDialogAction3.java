package unnamed;

import android.content.Context;

public final class ConfirmDialogAction3 implements ThunkCallback {

    public final Context context;

    public final CoroutineScope3 navigator;

    public final Continuation4 dismissCallback;

    public ConfirmDialogAction3(Context context, CoroutineScope3 coroutineScope3, Continuation4 continuation4) {
        this.context = context;
        this.navigator = coroutineScope3;
        this.dismissCallback = continuation4;
    }

    /**
     * Builds the confirm dialog's strings from resources, then shows the dialog.
     */
    @Override
    public final Object invoke() {
        Context context = this.context;
        String title = context.getString(2132019170);
        // The first looked-up string serves as the title and also goes into resolving the positive
        // label.
        String positive = ContextStrings.resolveString(2132017681, title, context);
        String string = context.getString(2132020137);
        String negative = ContextStrings.resolveString(2132018139, string, context);
        Continuation4 dismissCallback = this.dismissCallback;
        // The positive action receives the navigator and the stored continuation. Both fields are
        // captured here at click time.
        ConfirmDismissCallback onPositive = new ConfirmDismissCallback(this.navigator, dismissCallback);
        DialogUtils.showConfirmDialogWithDefaults(context, title, positive, string, negative, onPositive, null, 864);
        return UnitValue.UNIT;
    }
}
