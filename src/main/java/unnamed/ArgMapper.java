/*
 * Turns one boxed argument into a result chosen by the kind fixed at construction; only kind 1
 * produces a value, a FontStyleSpan.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArgMapper implements Function1 {
    public final int kind;

    public ArgMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Float) obj).floatValue();
                return Unit.INSTANCE;
            case 1:
                int iIntValue = (Integer) obj;
                return new FontStyleSpan(iIntValue);
            default:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
        }
    }
}
