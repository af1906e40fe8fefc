/*
 * Compose content for the voice keyboard settings activity: it reads the activity's current
 * settings state and shows VoiceKeyboardSettingsPage with that state and a callback that finishes
 * the activity. The callback is a function reference to finish. It is remembered across
 * recompositions and rebuilt only when the activity instance changes or the slot is empty.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardSettingsActivity;
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardSettingsActivity.SettingsFinishCallback;
import com.lorleto.prirelia.common.ui.main.root.VoiceKeyboardSettingsScreens;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Function;

public final class VoiceSettingsContent implements Function2 {
    public final VoiceKeyboardSettingsActivity this$0;

    public VoiceSettingsContent(VoiceKeyboardSettingsActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed){
        Composer composer1 = (Composer) composer;
        int $dirty = (Integer) changed;
        int stability = VoiceKeyboardSettingsActivity.STABILITY;
        // A dirty value of 2 means nothing may have changed and lets the composer skip to the
        // group's end; a value of 3 forces the body to run.
        if (composer1.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            VoiceKeyboardSettingsActivity activity = this.this$0;
            // Reading settingsState's value here picks up its latest state each time the body
            // runs.
            VoiceSettingsState voiceSettingsState = (VoiceSettingsState) activity.settingsState.getValue();
            boolean activityChanged = composer1.changed(activity);
            Object remembered = composer1.rememberedValue();
            if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                SettingsFinishCallback finishCallback = new SettingsFinishCallback(0, activity,
                        VoiceKeyboardSettingsActivity.class, "finish", "finish()V", 0);
                composer1.updateRememberedValue(finishCallback);
                remembered = finishCallback;
            }
            VoiceKeyboardSettingsScreens.VoiceKeyboardSettingsPage(voiceSettingsState, (Function0<Unit>) (Function) remembered, composer1, 0);

        }
        else {
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
