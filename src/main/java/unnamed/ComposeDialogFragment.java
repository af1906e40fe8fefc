/*
 * A dialog fragment whose content is a Compose view. onCreateView inflates a binding and sets a
 * composable built around this fragment as its content. onStart stretches the dialog window to
 * full width, fits its height to the content and clears its background. onDismiss completes
 * dismissHandler with dismissResult, treating null as false. Callers can await dismissHandler for
 * the outcome. dismissResult is read only at dismissal, so it must already be true by then for the
 * deferred to carry true.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.fragment.app.DialogFragment;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public final class ComposeDialogFragment extends DialogFragment {

    public final CompletableDeferred<Boolean> dismissHandler = CompletableDeferredKt.CompletableDeferred(null);
    public Boolean dismissResult;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calling getClass() only forces a null check, so a null inflater throws
        // NullPointerException here.
        inflater.getClass();
        DialogLayoutBinding viewBinding = DialogLayoutBinding.inflate(inflater, container);
        ComposeView contentComposeView = viewBinding.composeView;
        FragmentContentLambda fragmentContentComposable = new FragmentContentLambda(this);
        // Unlike the static blocks, this lambda is built with tracked set to true. It captures
        // this fragment so the content can reach its fields.
        contentComposeView.setContent((kotlin.jvm.functions.Function2) new ComposableLambdaImpl(-412064379, true, fragmentContentComposable));
        return viewBinding.rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, giving a
            // full-width window whose height fits its content.
            window.setLayout(-1, -2);
        }
        Dialog dialog2 = getDialog();
        Window window2 = dialog2 != null ? dialog2.getWindow() : null;
        if (window2 == null) {
            return;
        }
        // ColorDrawable(0) is fully transparent, so only the Compose content draws inside the
        // window.
        window2.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        dialog.getClass();
        Boolean storedResult = this.dismissResult;
        boolean dismissed = storedResult != null ? storedResult.booleanValue() : false;
        // complete takes effect only the first time, so a later dismissal cannot replace the first
        // result.
        this.dismissHandler.complete(dismissed);
        super.onDismiss(dialog);
    }
}
