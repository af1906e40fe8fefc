/*
 * Compose restart lambda that re-invokes ShellConfigSectionCard with the captured modifier, title
 * and callback whenever Compose calls it with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionComposable implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final Function1 callback;

    public SectionComposable(Modifier uiModifier, String str, Function1 singleParamCallback, int i) {
        this.modifier = uiModifier;
        this.title = str;
        this.callback = singleParamCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags(1) supplies only bit 0, the force bit, so the card runs again without
        // any change bits from an earlier call.
        ShellEchoSheetUI.ShellConfigSectionCard(this.modifier, this.title, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
