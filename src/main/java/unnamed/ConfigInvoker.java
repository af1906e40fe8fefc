/*
 * Two-argument function that renders the marker editor dialog for the stored search request state.
 * It passes the composition context it receives, plus change flags computed by the Compose
 * runtime's updateChangedFlags, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfigInvoker
implements Function2 {
    public final SearchRequestState target;

    public ConfigInvoker(SearchRequestState searchRequestState, int n) {
        this.target = searchRequestState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ComposeContext context = (ComposeContext)object;
        SearchRequestState searchRequestState = this.target;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        HotWordsSheets.MarkerEditorDialog(searchRequestState, context, flags);
        return Unit.INSTANCE;
    }
}
