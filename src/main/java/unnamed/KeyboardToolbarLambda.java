package unnamed;

import com.lorleto.prirelia.keyboard.ime.PrireLiaKeyboardContentKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class KeyboardToolbarLambda implements TwoParamCallback {
    public final ThunkCallback action;

    public KeyboardToolbarLambda(int i, ThunkCallback thunkCallback) {
        this.action = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ThunkCallback thunkCallback = this.action;
        int h = ChangedFlags.update(7);
        PrireLiaKeyboardContentKt.InfoSectionContent(thunkCallback, composer, h);
        return Unit.INSTANCE;
    }
}
