/*
 * Composable content for the memory settings activity: it shows the memory settings screen with
 * the activity's recording list view model and a remembered callback, or skips the group when the
 * composer reports nothing to redraw.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.memory.SettingsMemoryActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsMemoryScreen implements Function2 {
    public final SettingsMemoryActivity activity;

    public SettingsMemoryScreen(SettingsMemoryActivity settingsMemoryActivity) {
        this.activity = settingsMemoryActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = SettingsMemoryActivity.REQUEST_CODE;
        // shouldExecute gets false as its first argument only when the low two bits equal 2, e.g.
        // flags 6 gives 6 & 3 = 2; bit 0 goes as its second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            SettingsMemoryActivity settingsMemoryActivity = this.activity;
            RecordingListViewModel recordingListViewModel = (RecordingListViewModel) settingsMemoryActivity.viewModel.getValue();
            boolean q = composer.changedInstance(settingsMemoryActivity);
            Object p = composer.rememberedValue();
            Object obj3 = Composer.Companion.getEmpty();
            // The callback is rebuilt when the activity instance changed or nothing is remembered
            // yet, so it always refers to the current activity.
            if (q || p == obj3) {
                p = new MemorySettingsCallback(settingsMemoryActivity);
                composer.updateRememberedValue(p);
            }
            MemorySettingsKt.MemorySettingsScreen(recordingListViewModel, (Function0) p, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
