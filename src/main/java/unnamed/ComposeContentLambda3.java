/*
 * Puts three composable bodies behind one two-argument function, and the which field picks the
 * body when the function is invoked. Body 0 shows the about screen with a close action. Body 1
 * shows the note detail activity content inside an ask-params provider. Any other value shows the
 * quick-create widget config content inside the app theme. The first argument is the Composer and
 * the second is the changed-flags int, which bodies 1 and 2 use to decide whether to run or skip.
 */
package unnamed;

import com.lorleto.prirelia.common.glance.QuickCreateWidgetConfigActivity;
import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity;

import java.util.LinkedHashMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContentLambda3 implements Function2 {
    /**
     * Selects the body in invoke: 0 is the about screen, 1 is note detail, and any other value is
     * widget config.
     */
    public final int which;
    public final Object target;

    /**
     * invoke casts the target to the activity type of the branch chosen by i, so the object passed
     * here must be that activity or a ClassCastException follows.
     */
    public ComposeContentLambda3(ActivityEvent activityEvent, int i) {
        this.which = i;
        this.target = activityEvent;
    }

    /**
     * Always selects branch 0, the about screen; onClose becomes the target that branch invokes.
     */
    public ComposeContentLambda3(int i, Function0 onClose) {
        this.which = 0;
        this.target = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.which) {
            case 0:
                AboutComposeKt.AboutScreen((Function0) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1: {
                NoteDetailComposeActivity activity = (NoteDetailComposeActivity) this.target;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The first argument is false only when the low two bits are exactly 2. For
                // example, flags 2 give false and no force bit, so the composer may skip, while
                // flags 3 give true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Each run builds the provided ask-params value from a new empty
                    // LinkedHashMap. The key -1264500933 lets rememberComposableLambda find the
                    // same lambda slot across recompositions.
                    r0d.a(AskComposablesKt.LocalAskParams.a(new LinkedHashMap<>()),
                            ComposableLambdaKt.rememberComposableLambda(-1264500933, true, new ActivityContentLambda(activity, 1), composer, 0), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                QuickCreateWidgetConfigActivity activity = (QuickCreateWidgetConfigActivity) this.target;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AppThemeKt.AppTheme(ComposableLambdaKt.rememberComposableLambda(616444572, true, new ActivityContentLambda(activity, 2), composer, 0), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
