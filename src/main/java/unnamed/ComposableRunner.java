/*
 * Compose lambda that renders BillingComposablesKt.PaymentDialog with the captured thanks-member
 * flag, the store, and the subscribe and restore actions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableRunner implements Function2 {
    public final boolean $hasThanksMember;

    public final AppStore $vm;

    public final Function0<Unit> $onClickRestore;

    public final Function0<Unit> $onClickSubscribe;

    /**
     * The parameters arrive subscribe first, then restore, and are passed to PaymentDialog in that
     * same order.
     */
    public ComposableRunner(boolean hasThanksMember, AppStore vm, Function0<Unit> onClickSubscribe, Function0<Unit> onClickRestore, int flags) {
        this.$hasThanksMember = hasThanksMember;
        this.$vm = vm;
        this.$onClickSubscribe = onClickSubscribe;
        this.$onClickRestore = onClickRestore;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        Composer composer = (Composer)o1;
        ((Integer)o2).intValue();
        // The changed flags come from the constant 385 run through updateChangedFlags, not from
        // the incoming Integer, which is only unboxed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        BillingComposablesKt.PaymentDialog(this.$hasThanksMember, this.$vm, this.$onClickSubscribe, this.$onClickRestore, composer, changed);
        return Unit.INSTANCE;
    }
}
