/*
 * Function2 that renders ShareSummaryContent.show with the five captured values, taking the
 * Composer from its first argument. It returns Unit.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScopedContentInvoker implements Function2 {
    public final NoteShareSummaryResponse $selectedTab;
    public final String $editingIndex;
    public final String $command;
    public final List $toolbarButtons;
    public final Function0 $onAttach;

    public ScopedContentInvoker(NoteShareSummaryResponse summaryResponse, String str, String str2, List list, Function0 action, int i) {
        this.$selectedTab = summaryResponse;
        this.$editingIndex = str;
        this.$command = str2;
        this.$toolbarButtons = list;
        this.$onAttach = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from a constant 1 normalized by updateChangedFlags rather than from a
        // captured value, so every call passes the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ShareSummaryContent.show(this.$selectedTab, this.$editingIndex, this.$command, this.$toolbarButtons, this.$onAttach, composer, changed);
        return Unit.INSTANCE;
    }
}
