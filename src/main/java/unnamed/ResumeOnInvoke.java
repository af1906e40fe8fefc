/*
 * A one-argument callback that resumes the held continuation with Unit whenever it is invoked. The
 * Throwable argument is cast but not consulted, so null and non-null causes resume alike.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeOnInvoke implements Function1 {
    public final CancellableContinuation3 continuation;

    public ResumeOnInvoke(CancellableContinuation3 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
        return unit;
    }
}
