package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

public final class SwitchableAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchableAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ow3.c((CoroutineScope) first, null, null, new ep((fqp) second, null), 3);
                return Unit.INSTANCE;
            default:
                ((Function1) first).invoke(((MutableState) second).getValue());
                return Unit.INSTANCE;
        }
    }
}
