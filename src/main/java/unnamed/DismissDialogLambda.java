package unnamed;

@u6e(c="com.lorleto.prirelia.common.ui.account.AccountDetailsViewModel$checkUploadAvatar$result$2", f="AccountDetailsViewModel.kt", l={}, m="invokeSuspend", v=1)
public final class DismissDialogLambda extends msv
implements pbh {
    public final androidx.appcompat.app.b dialog;

    public DismissDialogLambda(androidx.appcompat.app.b dialog, zcd<? super DismissDialogLambda> continuation) {
        super(2, (zcd) continuation);
        this.dialog = dialog;
    }

    @Override
    public final zcd<jvx> create(Object value, zcd<?> continuation) {
        return (zcd<jvx>) (zcd) new DismissDialogLambda(this.dialog, (zcd) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DismissDialogLambda) (Object) this.create((pgd) scope, (zcd) continuation)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2r.b(result);
        this.dialog.dismiss();
        return jvx.a;
    }
}
