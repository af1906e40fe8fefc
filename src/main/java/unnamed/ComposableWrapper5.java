/*
 * Renders a CardSurface with the outline_shield_lock drawable and the captured content lambda,
 * unless the composer reports that the call can be skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.lorleto.prirelia.R;

public final class ComposableWrapper5 implements Function2 {
    public final Function0 content;

    public ComposableWrapper5(Function0 function0) {
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // shouldExecute gets whether the low two bits of the changed flags differ from 2, plus bit
        // 0. When it returns false, the group is skipped to its end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            SettingsComposablesKt.CardSurface(null, ResourcePainters.load(R.drawable.outline_shield_lock, composer, 0), 0.0f, false, false, 0L, null, this.content, null, composer, 64, 381);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
