package unnamed;

/**
 * Composes the payment dialog from the four values captured at construction; the constructor's
 * flags argument is never stored.
 */
public final class ComposableRunner implements TwoParamCallback {
    public final boolean $hasThanksMember;

    public final AppStore $vm;

    public final ThunkCallback<UnitValue> $onClickRestore;

    public final ThunkCallback<UnitValue> $onClickSubscribe;

    public ComposableRunner(boolean hasThanksMember, AppStore vm, ThunkCallback<UnitValue> onClickSubscribe, ThunkCallback<UnitValue> onClickRestore, int flags) {
        this.$hasThanksMember = hasThanksMember;
        this.$vm = vm;
        this.$onClickSubscribe = onClickSubscribe;
        this.$onClickRestore = onClickRestore;
    }

    @Override
    public final Object invoke(Object o1, Object o2){
        UiComposer composer = (UiComposer)o1;
        ((Integer)o2).intValue();
        // The incoming change bits are only unboxed; the dialog always gets the value built from
        // code 385.
        int changed = Bits.fromCode(385);
        BillingComposablesKt.PaymentDialog(this.$hasThanksMember, this.$vm, this.$onClickSubscribe, this.$onClickRestore, composer, changed);
        return UnitValue.UNIT;
    }
}
