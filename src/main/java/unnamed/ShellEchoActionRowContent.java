/*
 * Restart lambda that recomposes ShellEchoActionRow with the label and click callback captured at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShellEchoActionRowContent implements Function2 {
    public final String label;
    public final Function0 onClick;

    public ShellEchoActionRowContent(int i, Function0 thunkCallback, String str) {
        this.label = str;
        this.onClick = thunkCallback;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // 49 has force bit 1 set, so the row always recomposes on restart. Note the argument
        // order: flags, composer, callback, label.
        ShellEchoSheetUI.ShellEchoActionRow(RecomposeScopeImplKt.updateChangedFlags(49), composer, this.onClick, this.label);
        return Unit.INSTANCE;
    }
}
