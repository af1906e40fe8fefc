/*
 * Compose content for the appearance settings screen. Unless it can skip, it reads the activity's
 * UserViewModel, remembers a back-press callback and an appearance callback keyed on the activity,
 * and passes all three to SettingAppearancePage.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsAppearanceActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class SettingsAppearanceContent implements Function2 {
    public final SettingsAppearanceActivity activity;

    public SettingsAppearanceContent(SettingsAppearanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int i = SettingsAppearanceActivity.$stable;
        // When the low two bits of the changed flags equal 2, the composer may skip this group;
        // bit 0 is also passed to shouldExecute.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            SettingsAppearanceActivity $this$SettingsAppearanceScreen = this.activity;
            UserViewModel viewModel = (UserViewModel) $this$SettingsAppearanceScreen.viewModel.getValue();
            // Each callback is rebuilt only when the activity instance changes or no value is
            // remembered yet, so its identity stays stable across recompositions.
            boolean changedInstance = composer.changed($this$SettingsAppearanceScreen);
            Object it = composer.rememberedValue();
            if (changedInstance || it == Composer.Companion.getEmpty()) {
                it = new BackPressAction($this$SettingsAppearanceScreen);
                composer.updateRememberedValue(it);
            }
            Function0 onBackPress = (Function0) it;
            // Remembered values are matched to calls by position, so these two blocks must keep
            // their order.
            boolean changedInstance2 = composer.changed($this$SettingsAppearanceScreen);
            Object it2 = composer.rememberedValue();
            if (changedInstance2 || it2 == Composer.Companion.getEmpty()) {
                it2 = new AppearanceSettingsAction($this$SettingsAppearanceScreen);
                composer.updateRememberedValue(it2);
            }
            SettingsAppearanceActivityKt.SettingAppearancePage(viewModel, onBackPress, (Function0) it2, composer, 8);
        } else {
            // Skipping leaves the previously emitted content in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
