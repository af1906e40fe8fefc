/*
 * Supplies a default value chosen by the kind code.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        // Kind 0 returns Unit. Any other code builds fresh options loaded from pcl.a on each call
        // and wraps them in a new t9p.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                t9p.a options = new t9p.a();
                options.a((Iterable) pcl.a);
                return new t9p(options);
        }
    }

    public DefaultProvider(int kind) {
        this.kind = kind;
    }
}
