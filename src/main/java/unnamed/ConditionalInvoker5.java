/*
 * A Function0 with two modes fixed by the constructor used: kind 0 emits Unit into a
 * SuspendingSink only when flag is true, and kind 1 calls a Function1 with the negated flag and
 * returns true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvoker5 implements Function0 {
    public final int kind;

    public final boolean flag;

    public final Object target;

    public ConditionalInvoker5(boolean flag, SuspendingSink target) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
    }

    public ConditionalInvoker5(Function1 target, boolean flag) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SuspendingSink sink = (SuspendingSink) target;
                if (flag) {
                    sink.tryEmit(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                Function1 callback = (Function1) target;
                // The argument is !flag, so a flag of true delivers false.
                callback.invoke(!flag);
                return Boolean.TRUE;
        }
    }
}
