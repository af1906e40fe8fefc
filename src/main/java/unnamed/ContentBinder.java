/*
 * Composable lambda that draws AccountRowComposables.TextIconButton with the stored click
 * callback, text and enabled flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentBinder implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final String text;

    /**
     * The int argument is not stored, and the fields are assigned in a different order from the
     * parameters.
     */
    public ContentBinder(int i, Function0 unitCallback, String str, boolean z) {
        this.text = str;
        this.enabled = z;
        this.onClick = unitCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from the constant 49 through updateChangedFlags and not from obj2, so the
        // changed bits the caller passes never reach the button.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        AccountRowComposables.TextIconButton(changed, composer, this.onClick, this.text, this.enabled);
        return Unit.INSTANCE;
    }
}
