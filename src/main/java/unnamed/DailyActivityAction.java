/*
 * Callback that reads DailyActivity's initial tab constant and returns Unit with no other effect.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.assistant.DailyActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DailyActivityAction implements Function0 {
    @Override
    public final Object invoke() {
        final int tabIndex = DailyActivity.INITIAL_TAB;
        return Unit.INSTANCE;
    }
}
