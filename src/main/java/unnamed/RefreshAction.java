package unnamed;

public final class RefreshAction implements zah {
    public final DismissibleDialog dialog;

    public RefreshAction(DismissibleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Passes false for both arguments of W on every call.
        this.dialog.W(false, false);
        return jvx.a;
    }
}
