/*
 * Composable lambda that renders the stored text in the stored color through ReferenceTitleText.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShortcutHintContent implements Function2 {
    public final String $text;
    public final long $color;

    public ShortcutHintContent(String string, long nl, int i) {
        $text = string;
        $color = nl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The incoming flags are only null-checked; ReferenceTitleText receives
        // updateChangedFlags(1) in their place.
        com.lorleto.prirelia.common.ui.ask.AskComposablesKt.ReferenceTitleText(RecomposeScopeImplKt.updateChangedFlags(1), $color, composer, this.$text);
        return Unit.INSTANCE;
    }
}
