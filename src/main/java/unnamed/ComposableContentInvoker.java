/*
 * Restartable composable wrapper that, when invoked with a Composer, renders ResearchPanels.render
 * again with the captured state, content callback and modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContentInvoker implements Function2 {
    public final AgentSuggestedQueryCategory state;
    public final Function0 content;
    public final Modifier modifier;

    public ComposableContentInvoker(AgentSuggestedQueryCategory agentSuggestedQueryCategory, Function0 thunkCallback, Modifier modifier4, int i) {
        this.state = agentSuggestedQueryCategory;
        this.content = thunkCallback;
        this.modifier = modifier4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ResearchPanels.render(this.state, this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
