/*
 * Restart lambda that calls ShellEchoSheetUI.ShellEchoOptionRow with the captured click action,
 * label and selected state. It passes updateChangedFlags(1) in place of the incoming flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent3 implements Function2 {
    public final boolean selected;
    public final String label;
    public final Function0 onClick;

    public TextFieldContent3(int changed, Function0 onClick, String label, boolean selected) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The argument order differs from the constructor's: flags and composer come first, then
        // onClick, label and selected.
        ShellEchoSheetUI.ShellEchoOptionRow(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onClick, this.label, this.selected);
        return Unit.INSTANCE;
    }
}
