/*
 * Function2 that re-runs SettingsInputFieldKt.SpeakerInputField with the modifier, text field
 * value, callback and changed bits it captured, taking only the Composer from its caller. Before
 * the call it sets bit 0 of the captured bits and passes the result through
 * RecomposeScopeImplKt.updateChangedFlags. It returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLayoutLambda implements Function2 {
    public final Modifier modifier;
    public final TextFieldValue state;
    public final Function1 callback;
    public final int changed;

    public ComposeLayoutLambda(Modifier modifier, TextFieldValue state, Function1 callback, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerInstance = (Composer)composer;
        ((Integer)changed).intValue();
        final int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SettingsInputFieldKt.SpeakerInputField(this.modifier, this.state, this.callback, composerInstance, i);
        return Unit.INSTANCE;
    }
}
