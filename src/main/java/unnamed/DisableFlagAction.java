/*
 * Calls setAllSelected(false) on the held scope each time it is invoked, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisableFlagAction implements Function1 {

    public final ImageScope scope;

    @Override
    public final Object invoke(Object failedHttpStatus) {
        ((DeviceState) failedHttpStatus).getClass();
        // A null or non-DeviceState argument throws before this runs.
        this.scope.setAllSelected(false);
        return Unit.INSTANCE;
    }

    public DisableFlagAction(ImageScope image) {
        this.scope = image;
    }
}
