package unnamed;

/**
 * Re-invokes ConnectAppsScreen with the captured arguments in the same order. The flags come from
 * pmq.b(1), and the incoming mask is only unboxed.
 */
public final class FormFieldContent implements pbh {
    public final zah action;
    public final int value;
    public final bbh callback;
    public final zah secondAction;
    public final bbh secondCallback;
    public final bbh thirdCallback;
    public final ConnectAppsViewModel viewModel;

    public FormFieldContent(ConnectAppsViewModel viewModel, zah action, int value, bbh callback, zah secondAction, bbh secondCallback, bbh thirdCallback, int changed) {
        this.viewModel = viewModel;
        this.action = action;
        this.value = value;
        this.callback = callback;
        this.secondAction = secondAction;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        pzc composer = (pzc) composerObj;
        ((Integer) changedObj).intValue();
        // The changed value given to the constructor is not stored and plays no part here.
        int updatedFlags = pmq.b(1);
        ConnectionComposablesKt.ConnectAppsScreen(this.viewModel, this.action, this.value, this.callback, this.secondAction, this.secondCallback, this.thirdCallback, composer, updatedFlags);
        return jvx.a;
    }
}
