/*
 * No-argument callback that clears the cached media files for the captured context, then resets
 * the view model's selected media to null and returns Unit.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearContextAction implements Function0 {
    public final Context $context;
    public final AskAddMediaActions $viewModel;

    public ClearContextAction(Context context, AskAddMediaActions viewModel) {
        this.$context = context;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        MediaFiles.clearCache(this.$context);
        this.$viewModel.selectedMedia.setValue(null);
        return Unit.INSTANCE;
    }
}
