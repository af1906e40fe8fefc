package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction8 implements Function0 {
    public final f4m $visible$delegate;

    public SetTrueAction8(f4m mutableState) {
        this.$visible$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$visible$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
