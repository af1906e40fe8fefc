/*
 * A composable lambda that shows text from a fixed string resource through ScheduledTaskText, with
 * the stored action passed alongside it. It draws only when the composer says the group must run,
 * and otherwise skips to the end of the group.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TitledContentComposable implements Function3 {
    public final Function0 content;

    public TitledContentComposable(Function0 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier3 = (Modifier) obj;
        Composer c = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Fails with NullPointerException if the modifier is null, although the modifier is not
        // used otherwise.
        modifier3.getClass();
        // The first argument is false only when bit 16 is set and bit 0 is clear. For example, 16
        // gives false and 17 gives true; the composer decides using that value and bit 0.
        if (c.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            String stringResource = StringResources_androidKt.stringResource(2132020336, c, 0);
            ScheduledTaskListKt.ScheduledTaskText(stringResource, this.content, c, 0, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
