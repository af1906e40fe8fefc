package unnamed;

import android.content.Context;

/**
 * Clears the cached media files first, then resets the selection to null so observers see no
 * media.
 */
public final class ClearContextAction implements ThunkCallback {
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
        return UnitValue.UNIT;
    }
}
