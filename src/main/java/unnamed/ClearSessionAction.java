/*
 * Callback that clears the WebView session for the stored context, then resets the view model's
 * galleryPermissionGranted state to null, and returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSessionAction implements Function0 {
    public final Context context;
    public final AskAddMediaActions viewModel;

    public ClearSessionAction(Context context, AskAddMediaActions askAddMediaActions) {
        this.context = context;
        this.viewModel = askAddMediaActions;
    }

    @Override
    public final Object invoke() {
        SessionCleaner.clearWebViewSession(this.context);
        // Runs only after clearWebViewSession returns, so if that call throws, the permission
        // state is left as it was.
        this.viewModel.galleryPermissionGranted.setValue(null);
        return Unit.INSTANCE;
    }
}
