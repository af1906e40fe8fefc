/*
 * Function0 whose invoke returns Unit for every kind value and does nothing else, since both
 * branches are identical.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction15 implements Function0 {
    public final int kind;

    public NoOpAction15(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
