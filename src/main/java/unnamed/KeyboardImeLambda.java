package unnamed;

import com.lorleto.prirelia.keyboard.ime.PrireLiaKeyboardContentKt;

public final class KeyboardImeLambda implements pbh {

    public final KeyboardKeySpec ime;
    public final ThunkCallback onKey;
    public final Modifier4 state;
    public final ThunkCallback onEvent;
    public final SingleParamCallback onDismiss;
    public final int flags;

    public KeyboardImeLambda(
            KeyboardKeySpec keyboardKeySpec,
            ThunkCallback thunkCallback,
            Modifier4 pagerStateInfo,
            ThunkCallback thunkCallback2,
            SingleParamCallback singleParamCallback, int i,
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
        pzc composer = (pzc) obj;
        ((Integer) obj2).getClass();
        int b = Bits.b(1);
        PrireLiaKeyboardContentKt.KeyboardKey(
                ime, onKey, state, onEvent, onDismiss, composer, b, flags);
        return UnitValue.UNIT;
    }
}
