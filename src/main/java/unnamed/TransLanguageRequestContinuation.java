/*
 * Keeps the suspended state of RequestRunner.request: actor holds a saved local and labelBits the
 * resume point. invokeSuspend records the result, sets the sign bit of labelBits to mark a
 * resumption, and calls request again with this continuation as the last argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.TransLanguageSheetState", f = "TransLanguageSheet.kt", l = {111}, m = "request", v = 1)
public final class TransLanguageRequestContinuation extends ContinuationImpl {
    public Actor actor;
    public Object result;
    public int labelBits;
    public final RequestRunner runner;

    public TransLanguageRequestContinuation(RequestRunner requestRunner, ContinuationImpl continuation) {
        super(continuation);
        this.runner = requestRunner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.labelBits |= Integer.MIN_VALUE;
        return this.runner.request(null, false, false, null, this);
    }
}
