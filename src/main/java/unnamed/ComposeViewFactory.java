/*
 * Creates a ComposeView for the given Context and stores it in the held state before returning it,
 * so code reading that state gets the same view.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;
import kotlin.jvm.functions.Function1;

public final class ComposeViewFactory implements Function1 {
    public final MeteringSurfaceProcessor viewState;

    public ComposeViewFactory(MeteringSurfaceProcessor mutableState) {
        this.viewState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // throws if context is null
        context.getClass();
        ComposeView composeView = new ComposeView(context, null, 0, 6, null);
        // Storing happens before returning, so the view is already in the state when the caller
        // receives it.
        this.viewState.setValue(composeView);
        return composeView;
    }
}
