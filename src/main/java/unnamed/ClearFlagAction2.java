package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ClearFlagAction2 implements ThunkCallback {
    public final MutableState flag;

    public ClearFlagAction2(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
