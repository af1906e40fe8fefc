/*
 * Acts as a composable lambda whose behaviour is picked by the constructor used. Kind 0 draws a
 * settings row whose content is a restartable SettingsContent built from a state and a context.
 * Kind 1 composes SettingsExchangePage for a view model and a callback. payload and handler hold
 * different types for each kind and are cast back in invoke.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogOrContent implements Function2 {
    public final int kind;
    public final Object payload;
    public final Object handler;

    public DialogOrContent(UserViewModel userViewModel, Function0 thunkCallback, int i) {
        this.kind = 1;
        this.payload = userViewModel;
        this.handler = thunkCallback;
    }

    public DialogOrContent(MutableState mutableState, Context context) {
        this.kind = 0;
        this.payload = context;
        this.handler = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = obj2;
        Object obj4 = this.handler;
        Object obj5 = this.payload;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int i2 = ((Integer) obj3).intValue();
                // The row is drawn unless the caller passed no changes and did not force; in that
                // case the previous output is kept.
                if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    SettingsComposeKt.SettingsRow(null, null, 0.0f, false, Field25519.stringResource(2132019069, composer), null, null, RememberUtilsKt.rememberRestartable(-7811739, true, new SettingsContent((MutableState) obj4, (Context) obj5), composer), false, false, 0L, 0L, false, null, composer, 905969664, 24582, 14575);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj3).getClass();
                // Always composes the page, passing fixed changed flags instead of the caller's.
                SettingsExchangeActivityKt.SettingsExchangePage((UserViewModel) obj5, (Function0) obj4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
        }
    }
}
