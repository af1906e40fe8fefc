/*
 * Replays a NoteDrawerUi.collapsibleSection call with the captured title, expanded state, summary
 * and content each time it is invoked with a compose context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class CollapsibleSectionLambda implements Function2 {
    public final String summary;
    public final String title;
    public final ComposableBlock content;
    public final MutableState expanded;

    public CollapsibleSectionLambda(String title, MutableState expanded, String summary, ComposableBlock content, int changedFlags) {
        this.title = title;
        this.expanded = expanded;
        this.summary = summary;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composeContext = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // Flags are derived from the fixed value 3457 on every call, and the incoming Integer is
        // only type-checked, so each replay passes the same flags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(3457);
        NoteDrawerUi.collapsibleSection(title, expanded, summary, content, composeContext, updatedFlags);
        Unit unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
