/*
 * Handles a submit-style tap. It does nothing while the view model is loading or the shared flag
 * is already set. Otherwise it starts AskSubmitTask for a filled, valid form, or AskPromptTask for
 * any other form. The flag is a Compose MutableState handed to AskSubmitTask, and it is what keeps
 * a second submission from starting.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AuthCheckAction implements Function0 {
    public final AskUiState viewModel;
    public final CoroutineScope scope;
    public final MutableState flagState;
    public final Context context;

    public AuthCheckAction(final AskUiState viewModel, final CoroutineScope scope, final MutableState flagState, final Context context) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.flagState = flagState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        AskUiState viewModel = this.viewModel;
        final MutableStateImpl q = viewModel.loadingState;
        EventFormState l = viewModel.formState;
        // Both values are cast to Boolean and unboxed, and both guards must be false before any
        // coroutine is launched.
        if (!(Boolean) q.getValue()) {
            final MutableState c = this.flagState;
            if (!(Boolean) c.getValue()) {
                boolean filled = l.isFilled();
                CoroutineScope scope = this.scope;
                // isValid is only consulted when isFilled is true, so an empty or invalid form
                // takes the prompt branch.
                if (filled && l.isValid()) {
                    // The flag is raised before launching, so a second invocation that arrives
                    // before the coroutine runs already sees true and returns.
                    c.setValue(Boolean.TRUE);
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AskSubmitTask(this.context, viewModel, c, null));
                }
                else {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AskPromptTask(viewModel, null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
