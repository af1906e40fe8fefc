/*
 * Implements Kotlin's Function0, so it can be passed wherever a no-argument lambda is expected;
 * each invoke finishes the held SettingsMemoryActivity and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.memory.SettingsMemoryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The memory page's back arrow: closes the screen. */
public final class MemorySettingsCallback implements Function0 {
    public final SettingsMemoryActivity activity;

    public MemorySettingsCallback(SettingsMemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
