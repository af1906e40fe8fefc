package unnamed;

public final class SettingsSupplier implements ThunkCallback {

    @Override
    public final Object invoke() {
        // Reading the defaults first makes sure their class is initialized.
        TaskDispatcher dispatcher = DispatcherDefaults.DEFAULT;
        return MainDispatcherHolder.dispatcher.getImmediate();
    }
}
