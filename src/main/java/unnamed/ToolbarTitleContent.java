/*
 * Composable slot content that shows scheduled-task text bound to the captured action, labelled
 * from a string resource; the scope argument is only checked for null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ToolbarTitleContent implements ThreeParamCallback {
    public final Function0 action;

    public ToolbarTitleContent(Function0 thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        scope.getClass();
        // Recomposition is skipped only when bits 0 and 4 of the mask read exactly 16 and the
        // composer permits it; otherwise the text is emitted again.
        if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            ScheduledTaskListKt.ScheduledTaskText(0, 0, composer, this.action, StringResources_androidKt.stringResource(2132020337, composer, 0));
        }
        return Unit.INSTANCE;
    }
}
