/*
 * No-argument callback that does nothing and returns Unit.INSTANCE on every call.
 */
package unnamed;

import kotlin.Unit;

public final class ReturnUnitAction implements NoParamCallback {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
