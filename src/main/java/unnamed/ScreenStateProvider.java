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
        composer.z(-1914520728);
        Density density2 = (Density) composer.x(CompositionLocals.localDensity);
        // A new drag state is made only when the slot holds the empty marker, so later passes
        // reuse the stored one.
        Object remembered = composer.p();
        Composer.a.a empty = Composer.a.a;
        if (remembered == empty) {
            // The offset starts at zero.
            remembered = SnapshotStateKt.mutableStateOf(new DragEvent2(0L));
            composer.G(remembered);
        }
        MutableState mutableState = (MutableState) remembered;
        PlayerState playerState = this.playerState;
        // The getter is rebuilt when the player state changes, so it never keeps an old player.
        boolean playerChanged = composer.q(playerState);
        Object getter = composer.p();
        if (playerChanged || getter == empty) {
            getter = new OffsetGetter(playerState, mutableState);
            composer.G(getter);
        }
        Function0 thunkCallback = (Function0) getter;
        // Likewise the setter is rebuilt when the density changes.
        boolean densityChanged = composer.y(density2);
        Object setter = composer.p();
        if (densityChanged || setter == empty) {
            setter = new OffsetSetter(density2, mutableState);
            composer.G(setter);
        }
        Function1 singleParamCallback = (Function1) setter;
        StateSpec spec = ScreenStateDefaults.spec;
        // Getter and setter wrap the same mutable state object.
        OffsetModifierElement element = new OffsetModifierElement(thunkCallback, singleParamCallback);
        Modifier result = ModifierElements.attach(modifier4, InputKeys.DEFAULT, element);
        composer.g();
        return result;
    }
}
