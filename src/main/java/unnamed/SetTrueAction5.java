package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class SetTrueAction5 implements ThunkCallback {
    public final MutableState flag;

    public SetTrueAction5(MutableState state) {
        this.flag = state;
    }

    public final Object invoke() {
        flag.setValue(true);
        return Unit.INSTANCE;
    }
}
