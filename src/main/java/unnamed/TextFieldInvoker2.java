/*
 * Function2 taking a Composer and an Integer that calls IconTextButton again with the captured
 * text, enabled flag, session, painter and click action. Compose uses this shape to restart a
 * composable's scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker2 implements Function2 {
    public final String text;
    public final boolean $enabled;
    public final Session session;
    public final Painter $tint;
    public final Function0 onClick;
    /**
     * ORed with 1 to set the lowest bit before updateChangedFlags adjusts it for the repeated
     * call.
     */
    public final int $$changed;
    /**
     * Passed on unchanged, so the defaulted-parameter bits from the first call hold on every
     * repeat.
     */
    public final int $$default;

    public TextFieldInvoker2(String str, boolean z, Session session, Painter tint, Function0 onClick, int i, int i2) {
        this.text = str;
        this.$enabled = z;
        this.session = session;
        this.$tint = tint;
        this.onClick = onClick;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        IconTextButtonKt.IconTextButton(this.text, this.$enabled, this.session, this.$tint, this.onClick, composer, flags, this.$$default);
        return Unit.INSTANCE;
    }
}
