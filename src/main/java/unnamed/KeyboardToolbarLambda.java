package unnamed;

import com.lorleto.prirelia.keyboard.ime.PrireLiaKeyboardContentKt;

public final class KeyboardToolbarLambda implements TwoParamCallback {
    public final ThunkCallback action;

    public KeyboardToolbarLambda(int i, ThunkCallback thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        ThunkCallback thunkCallback = this.action;
        int h = ChangedFlags.update(7);
        PrireLiaKeyboardContentKt.InfoSectionContent(thunkCallback, composer, h);
        return UnitValue.UNIT;
    }
}
