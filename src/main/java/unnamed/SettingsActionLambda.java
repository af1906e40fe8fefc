/*
 * Restart lambda that calls SettingsInfoItem again with the captured title, message and
 * actionButton flag, passing flags from updateChangedFlags(385). The Integer argument is only
 * unboxed, and the int constructor argument is not kept.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsComposables;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsActionLambda implements Function2 {
    public final String title, message;
    public final boolean actionButton;

    public SettingsActionLambda(String title, String message, int unused, boolean actionButton) {
        this.title = title;
        this.message = message;
        this.actionButton = actionButton;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compose = (Composer) p0;
        ((Integer) p1).intValue();
        SettingsComposables.SettingsInfoItem(RecomposeScopeImplKt.updateChangedFlags(385), compose, title, message, actionButton);
        return Unit.INSTANCE;
    }
}
