/*
 * Composable content lambda that captures QR code data, three strings and an action. On each
 * invocation it hands them, with the composer, to QrCodeComponents.render and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRenderer5 implements Function2 {
    public final QrCodeData content;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final Function0 action;
    
    public ContentRenderer5(QrCodeData mb, String string, String string2, String string3, Function0 thunk, int i) {
        this.content = mb;
        this.primaryText = string;
        this.secondaryText = string2;
        this.tertiaryText = string3;
        this.action = thunk;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's flags argument is unboxed and dropped. A fixed value from
        // updateChangedFlags(1) is passed instead, so the call does not depend on the flags the
        // caller sent.
        QrCodeComponents.render(
            this.content, 
            this.primaryText, 
            this.secondaryText, 
            this.tertiaryText, 
            this.action, 
            composer, 
            RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
