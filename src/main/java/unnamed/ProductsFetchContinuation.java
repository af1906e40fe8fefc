/*
 * Continuation for the suspended fetchProductsWithConfigRefresh call that keeps its label, result
 * and saved context between suspension points. On resume it calls back into the view model with
 * itself so the function can continue.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@SuspendMetadata(c = "com.lorleto.prirelia.common.ui.billing.InAppBillingViewModel", f = "InAppBillingViewModel.kt", l = {143, 144, 147}, m = "fetchProductsWithConfigRefresh", v = 1)
public final class ProductsFetchContinuation extends ContinuationImpl {
    public final InAppBillingViewModel viewModel;
    public Object result;
    public int labelState;
    public Context context;

    public ProductsFetchContinuation(final InAppBillingViewModel viewModel, final ContinuationImpl continuation2) {
        super(continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit in labelState marks the call as a resumption, so the function takes its
        // saved state from this object.
        this.labelState |= Integer.MIN_VALUE;
        return this.viewModel.fetchProductsWithConfigRefresh(null, this);
    }
}
