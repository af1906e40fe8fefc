/*
 * Holds the body of one of two composable lambdas in a single class, chosen by caseId. Case 0
 * treats target as an AssistantActivity and draws AssistantPage with the view model the activity's
 * delegate supplies. Every other caseId treats target as a QuickCreateSnapshot and draws its
 * target icon. Both branches use the usual Compose changed-bits check and skip to the group end
 * when the composer allows it.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.assistant.AssistantActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AssistantContentLambda implements Function2 {
    public final int caseId;

    public final Object target;

    /**
     * The caseId must match the runtime type of obj, because invoke casts target without checking
     * and a mismatch throws ClassCastException.
     */
    public AssistantContentLambda(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.target;
        switch (this.caseId) {
            case 0: {
                AssistantActivity assistantActivity = (AssistantActivity) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = AssistantActivity.INITIAL_TAB;
                // With changed = 2 the first argument is false, which lets the composer skip. With
                // changed = 3 it is true, so the page is drawn.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AssistantPageKt.AssistantPage((AssistantViewModel) assistantActivity.viewModel$delegate.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                QuickCreateSnapshot quickCreateSnapshot = (QuickCreateSnapshot) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The quick-create widget's target icon, as the widget's face draws it.
                    QuickOpenTarget quickOpenTarget = quickCreateSnapshot.getTarget();
                    // A snapshot with no target draws nothing, yet the group still counts as
                    // executed.
                    if (quickOpenTarget != null) {
                        QuickOpenWidgetComposablesKt.TargetIcon(quickOpenTarget.getType(), quickOpenTarget.getEmoji(), composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
