package unnamed;

public final class TitledComposable2 implements pbh {
    public final String $label;
    public final ThunkCallback $onConfirm;
    public final ThunkCallback $onDismiss;
    public final int $total;
    public final String $vm$inline;

    public TitledComposable2(String str, String str2, ThunkCallback thunkCallback, ThunkCallback thunkCallback2, int i) {
        this.$vm$inline = str;
        this.$label = str2;
        this.$onConfirm = thunkCallback;
        this.$onDismiss = thunkCallback2;
        this.$total = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        int updateChangedFlags = Bits.updateChangedFlags(this.$total | 1);
        ThunkCallback thunkCallback = this.$onConfirm;
        DevicePairingScreens.ConfirmDialog(this.$vm$inline, this.$label, thunkCallback, this.$onDismiss, (pzc) obj, updateChangedFlags);
        return UnitValue.UNIT;
    }
}
