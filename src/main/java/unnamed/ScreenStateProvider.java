/*
 * Builds, inside composition, a Modifier that attaches an OffsetModifierElement for a PlayerState.
 * It remembers one MutableState holding a DragEvent2. It then remembers a Function0 built from the
 * PlayerState and that state, and a Function1 built from the current Density and the same state.
 * Both callbacks go into the element, which is chained onto the incoming Modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenStateProvider implements Function3 {
    public final PlayerState playerState;

    public ScreenStateProvider(PlayerState playerState) {
        this.playerState = playerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier4 = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        // The replace group keeps the remembered slots below in stable positions, and it must be
        // closed by endReplaceGroup before the result is returned.
        composer.startReplaceGroup(-1914520728);
        Density density2 = (Density) composer.consume(CompositionLocals.localDensity);
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The empty marker means the slot has not been filled yet, so the state is created on
        // first composition and reused after that.
        if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(new DragEvent2(0L), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        PlayerState playerState = this.playerState;
        boolean playerChanged = composer.changedInstance(playerState);
        Object getter = composer.rememberedValue();
        // Rebuilt on first composition or when a different PlayerState instance arrives, so the
        // callback never keeps an old player; it shares the MutableState with the Function1.
        if (playerChanged || getter == empty) {
            getter = new OffsetGetter(playerState, mutableState);
            composer.updateRememberedValue(getter);
        }
        Function0 thunkCallback = (Function0) getter;
        boolean densityChanged = composer.changed(density2);
        Object setter = composer.rememberedValue();
        // Rebuilt on first composition or whenever the consumed Density value changes.
        if (densityChanged || setter == empty) {
            setter = new OffsetSetter(density2, mutableState);
            composer.updateRememberedValue(setter);
        }
        Function1 singleParamCallback = (Function1) setter;
        StateSpec spec = ScreenStateDefaults.spec;
        OffsetModifierElement element = new OffsetModifierElement(thunkCallback, singleParamCallback);
        // Attaches the element under InputKeys.DEFAULT to the caller's modifier chain, and that
        // chain is returned.
        Modifier result = ModifierElements.attach(modifier4, InputKeys.DEFAULT, element);
        composer.endReplaceGroup();
        return result;
    }
}
