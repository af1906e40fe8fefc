/*
 * One-argument callback that ignores its event argument and calls dismiss on the stored
 * Dismissable each time it runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissHandler implements Function1 {
    public final Dismissable host;

    public DismissHandler(Dismissable dismissable) {
        this.host = dismissable;
    }

    @Override
    public final Object invoke(Object event) {

        this.host.dismiss();
        return Unit.INSTANCE;
    }
}
