/*
 * Composable lambda that renders the ask panel for one stored view model each time Compose invokes
 * it with a Composer and change flags.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskScreenContent2 implements Function2 {
    public final AskViewModel2 screen;

    /**
     * The int argument is not stored; only the view model is kept.
     */
    public AskScreenContent2(int i, AskViewModel2 askViewModel) {
        this.screen = askViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AskViewModel2 askViewModel = this.screen;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 of the changed flags is Compose's force bit, so AskPanel runs fully on every
        // invoke. The incoming flags are only unboxed and otherwise ignored.
        AskComposablesKt.AskPanel(askViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
