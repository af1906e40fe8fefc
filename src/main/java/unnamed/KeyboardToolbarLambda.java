/*
 * Composable wrapper that renders the keyboard's info section, passing the stored action through.
 */
package unnamed;

import com.lorleto.prirelia.keyboard.ime.PrireLiaKeyboardContentKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KeyboardToolbarLambda implements Function2 {
    public final Function0 action;

    public KeyboardToolbarLambda(int i, Function0 thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Function0 thunkCallback = this.action;
        // The incoming flags are only null-checked; the section always gets flags from
        // ChangedFlags.update(7), and the action is handed through unchanged.
        int h = ChangedFlags.update(7);
        PrireLiaKeyboardContentKt.InfoSectionContent(thunkCallback, composer, h);
        return Unit.INSTANCE;
    }
}
