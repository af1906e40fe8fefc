/*
 * Compose callback over a Composer and an Integer that calls NoteLikePage again with the stored
 * AskChatViewModel and cancel callback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeEffectLambda implements Function2 {
    public final AskChatViewModel effect;
    public final Function0 onCancel;

    public ComposeEffectLambda(AskChatViewModel askChatViewModel, Function0 thunkCallback, int i) {
        this.effect = askChatViewModel;
        this.onCancel = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming integer is only cast and null-checked. The flags passed on come from
        // updateChangedFlags(1), so bit 0, Compose's force bit, is always set.
        int $default = RecomposeScopeImplKt.updateChangedFlags(1);
        NoteLikeKt.NoteLikePage(this.effect, this.onCancel, $composer, $default);
        return Unit.INSTANCE;
    }
}
