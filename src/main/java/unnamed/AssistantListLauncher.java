/*
 * Composable content for the assistant list screen: it draws the page with a back callback that
 * finishes the activity. The callback is remembered in the composition and rebuilt only when the
 * activity instance changes or nothing is stored yet, so recompositions reuse the same lambda.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.assistant.AssistantListActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AssistantListLauncher implements Function2 {

    public final AssistantListActivity activity;

    public AssistantListLauncher(AssistantListActivity assistantListActivity) {
        this.activity = assistantListActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int flags = (Integer) obj2;
        // When (flags & 3) == 2 the composer may skip this group, and skipToGroupEnd keeps the
        // previous output.
        if (composer2.shouldExecute((flags & 3) != 2, flags & 1)) {
            AssistantListActivity assistantListActivity = this.activity;
            boolean changed = composer2.changedInstance(assistantListActivity);
            Object remembered = composer2.rememberedValue();
            // The getEmpty check covers the first composition, when no value has been remembered
            // yet.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The page's back closes this screen.
                remembered = (Function0) () -> {
                    assistantListActivity.finish();
                    return Unit.INSTANCE;
                };
                composer2.updateRememberedValue(remembered);
            }
            // Passes 0 as the changed-flags argument.
            AssistantListPageKt.AssistantListPage((Function0) remembered, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
