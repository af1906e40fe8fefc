/*
 * Adapts a stored set of arguments into a Compose restart callback: when invoked with a Composer
 * and an Integer, it calls ModalOverlay again with the captured enabled flag, spacing and content
 * lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskSectionContent implements Function2 {

    public final boolean enabled;

    public final float spacing;

    public final Function2 content;

    public final int changedFlags;

    public AskSectionContent(boolean z, float f, Function2 function2, int i, int i2) {
        this.enabled = z;
        this.spacing = f;
        this.content = function2;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first mask comes from updateChangedFlags applied to the constant 1, while the stored
        // changedFlags is passed through unchanged as the final argument.
        int iBitsOf = RecomposeScopeImplKt.updateChangedFlags(1);
        com.lorleto.prirelia.common.ui.ask.AskComposablesKt.ModalOverlay(this.enabled, this.spacing, this.content, composer, iBitsOf, this.changedFlags);
        return Unit.INSTANCE;
    }
}
