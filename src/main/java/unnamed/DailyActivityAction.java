package unnamed;

import com.lorleto.prirelia.common.ui.main.assistant.DailyActivity;

/**
 * Has no effect beyond reading DailyActivity.INITIAL_TAB; it always returns Unit.
 */
public final class DailyActivityAction implements ThunkCallback {
    @Override
    public final Object invoke() {
        final int tabIndex = DailyActivity.INITIAL_TAB;
        return UnitValue.UNIT;
    }
}
