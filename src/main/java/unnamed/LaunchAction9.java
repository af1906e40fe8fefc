package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction9 implements Function0 {
    public final CoroutineScope scope;
    public final SettingsRingIntroViewModel source;

    public LaunchAction9(CoroutineScope coroutineScope, SettingsRingIntroViewModel settingsRingIntroViewModel) {
        this.scope = coroutineScope;
        this.source = settingsRingIntroViewModel;
    }

    @Override
    public final Object invoke() {
        SettingsRingIntroActions.LaunchBlock launchBlock = new SettingsRingIntroActions.LaunchBlock(this.source, null);
        // Each call launches a fresh block in scope and returns at once without waiting for it.
        CoroutineLauncher4.launch(this.scope, null, null, launchBlock, 3);
        return Unit.INSTANCE;
    }
}
