package unnamed;

import kotlin.jvm.functions.Function0;

public final class SettingsSupplier implements Function0 {

    @Override
    public final Object invoke() {
        // Reading the defaults first makes sure their class is initialized.
        TaskDispatcher dispatcher = DispatcherDefaults.DEFAULT;
        return MainDispatcherHolder.dispatcher.getImmediate();
    }
}
