/*
 * Function2 that Compose invokes with a Composer to draw AskActions.RetrievalSnippetActionSheet
 * for the stored ChatViewModel.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskActions;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskStateContent implements Function2 {
    public final ChatViewModel viewModel;

    public AskStateContent(ChatViewModel chatViewModel, int i) {
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The value 1 sets the low force bit of Compose's changed flags, so the sheet is composed
        // as if forced rather than using the caller's flags.
        int b = RecomposeScopeImplKt.updateChangedFlags(1);
        AskActions.RetrievalSnippetActionSheet(this.viewModel, composer, b);
        return Unit.INSTANCE;
    }
}
