/*
 * A no-argument callback that starts a coroutine in the captured scope, running the settings
 * ring-intro launch block for the captured view model. EmptyCoroutineContext adds nothing, so the
 * coroutine runs under the scope's own context and starts at once. Each call launches a new
 * coroutine and returns without waiting for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, launchBlock);
        return Unit.INSTANCE;
    }
}
