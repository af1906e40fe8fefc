package unnamed;

public final class ConfirmDialogContent2 implements pbh {
    public final String message;
    public final boolean cancellable;
    public final zah onConfirm;

    public ConfirmDialogContent2(int i, zah thunkCallback, String string2, boolean z3) {
        message = string2;
        cancellable = z3;
        onConfirm = thunkCallback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        pzc obj1 = (pzc) p0;
        SearchUiKt.SearchHintPanel(pmq.b(1), obj1, onConfirm, message, cancellable);
        return jvx.a;
    }
}
