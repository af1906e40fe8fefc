/*
 * Routes a two-argument call to one of three unrelated actions picked by attached: adding an
 * element to a coroutine context, completing a future through FfiRingClient, or re-running
 * BrowserErrorActivity.ShowVersionCheckError with the given composer.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;
import com.prirelia.ring.internal.UniffiRustCallStatus;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    public final int attached;

    /**
     * b is never read; only attached decides the branch.
     */
    public DispatchFunction2(byte b, int attached) {
        this.attached = attached;
    }

    /**
     * This constructor always selects the default, composer branch.
     */
    public DispatchFunction2(int unused) {
        this.attached = 2;
    }

    @Override
    public final Object invoke(Object failedHttpStatus, Object obj) {
        switch (this.attached) {
            case 0: {
                CoroutineContext element = (CoroutineContext) failedHttpStatus;
                CoroutineContext.Element obj2 = (CoroutineContext.Element) obj;
                CoroutineContext merged;
                // An ndd element is replaced by what its d() returns, cast to CoroutineContext,
                // before being added.
                if (obj2 instanceof ndd) {
                    merged = element.plus((CoroutineContext) ((ndd) obj2).d());
                } else {
                    merged = element.plus(obj2);
                }
                return merged;
            }
            case 1:
                return FfiRingClient.completeFuture((Long) failedHttpStatus, (UniffiRustCallStatus) obj);
            default: {
                // The second argument is ignored in this branch.
                Composer composer = (Composer) failedHttpStatus;
                BrowserErrorActivity.ShowVersionCheckError(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
        }
    }
}
