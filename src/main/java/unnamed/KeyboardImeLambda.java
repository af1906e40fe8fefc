/*
 * Compose callback over a Composer and an Integer that calls the KeyboardKey composable again with
 * the stored key spec, modifier, three callbacks and a trailing int.
 */
package unnamed;

import com.lorleto.prirelia.keyboard.ime.PrireLiaKeyboardContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KeyboardImeLambda implements Function2 {

    public final KeyboardKeySpec ime;
    public final Function0 onKey;
    public final Modifier state;
    public final Function0 onEvent;
    public final Function1 onDismiss;
    /**
     * Holds the constructor's last int argument, which is forwarded unchanged as the final
     * parameter of KeyboardKey.
     */
    public final int flags;

    public KeyboardImeLambda(
            KeyboardKeySpec keyboardKeySpec,
            Function0 thunkCallback,
            Modifier pagerStateInfo,
            Function0 thunkCallback2,
            Function1 singleParamCallback, int i,
            int i2
    ) {
        this.ime = keyboardKeySpec;
        this.onKey = thunkCallback;
        this.state = pagerStateInfo;
        this.onEvent = thunkCallback2;
        this.onDismiss = singleParamCallback;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming integer is only cast and null-checked. KeyboardKey receives flags from
        // updateChangedFlags(1), so bit 0 is set on every call.
        int b = RecomposeScopeImplKt.updateChangedFlags(1);
        PrireLiaKeyboardContentKt.KeyboardKey(
                ime, onKey, state, onEvent, onDismiss, composer, b, flags);
        return Unit.INSTANCE;
    }
}
