/*
 * A dialog fragment that logs a view event, inflates a layout holding a ComposeView and fills it
 * with GoodReviewsContent bound to this fragment. On start it stretches the dialog window to full
 * width and makes its background transparent.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoodReviewsDialogFragment extends HiltBaseFragment {

    public Function0<Unit> dismissCallback = new EmptyDismissCallback();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        layoutInflater.getClass();
        EventUtils.instance.logEvent(requireContext(), "good_reviews_view", EmptyParams.NONE);
        DialogLayoutBinding binding = DialogLayoutBinding.inflate(layoutInflater, viewGroup);
        ComposeView composeView = binding.composeView;
        GoodReviewsContent content = new GoodReviewsContent(this);
        composeView.setContent(new ComposableContent(-1243065662, content, true));
        return binding.root;
    }

    @Override
    public final void onStart() {
        Window window;
        Window window2;
        super.onStart();
        Dialog dialog = this.dialog;
        // Both window steps follow super.onStart. Width -1 matches the parent and height -2 wraps
        // the content, and each step is skipped when the dialog or its window is null.
        if (dialog != null && (window2 = dialog.getWindow()) != null) {
            window2.setLayout(-1, -2);
        }
        Dialog dialog2 = this.dialog;
        if (dialog2 == null || (window = dialog2.getWindow()) == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
