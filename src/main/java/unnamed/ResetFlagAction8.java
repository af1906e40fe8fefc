package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetFlagAction8 implements ThunkCallback {
    public final MutableState $noteVisibilityFlag;

    public ResetFlagAction8(MutableState mutableState) {
        this.$noteVisibilityFlag = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$noteVisibilityFlag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
