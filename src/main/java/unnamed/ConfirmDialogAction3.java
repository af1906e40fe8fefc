/*
 * When invoked, shows a confirmation dialog whose title and button texts come from string
 * resources of the stored Context. The positive action is a ConfirmDismissCallback that captures
 * the stored coroutine scope and continuation, so confirming resumes work in that scope.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ConfirmDialogAction3 implements Function0 {

    public final Context context;

    public final CoroutineScope navigator;

    public final Continuation dismissCallback;

    public ConfirmDialogAction3(Context context, CoroutineScope coroutineScope3, Continuation continuation4) {
        this.context = context;
        this.navigator = coroutineScope3;
        this.dismissCallback = continuation4;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        String title = context.getString(2132019170);
        // The positive and negative labels are each produced by resolveString from a further
        // resource id, combined with the string read on the line before it.
        String positive = ContextStrings.resolveString(2132017681, title, context);
        String string = context.getString(2132020137);
        String negative = ContextStrings.resolveString(2132018139, string, context);
        Continuation dismissCallback = this.dismissCallback;
        ConfirmDismissCallback onPositive = new ConfirmDismissCallback(this.navigator, dismissCallback);
        // Both the raw second string and its resolved form are handed to the dialog helper, and
        // null is passed where a negative-button callback would go.
        DialogUtils.showConfirmDialogWithDefaults(context, title, positive, string, negative, onPositive, null, 864);
        return Unit.INSTANCE;
    }
}
