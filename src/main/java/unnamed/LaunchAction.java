package unnamed;

public final class LaunchAction implements ThunkCallback {
    public final CoroutineScope3 scope;
    public final ScheduleDateController model;

    public LaunchAction(CoroutineScope3 coroutineScope, ScheduleDateController dateModel) {
        this.scope = coroutineScope;
        this.model = dateModel;
    }

    @Override
    public final Object invoke() {
        // Starts DatePickerCancel in scope without waiting for it. invoke returns at once.
        CoroutineLauncher4.launch(this.scope, null, null, new DatePickerCancel(this.model, null), 3);
        return UnitValue.UNIT;
    }
}
