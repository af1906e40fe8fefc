/*
 * Callback that forwards each invocation to the held onDismissRequest and returns Unit, discarding
 * the inner function's own result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction4 implements Function0 {
    public final Function0 $onDismissRequest;

    public DelegatingAction4(Function0 onDismissRequest) {
        this.$onDismissRequest = onDismissRequest;
    }

    @Override
    public final Object invoke(){
        this.$onDismissRequest.invoke();
        return Unit.INSTANCE;
    }
}
