/*
 * One no-argument callback class that picks among three unrelated actions by its type code. Type 0
 * sets startRequested on an AddAudioNoteActivity's recording view model. Type 1 returns the
 * current audio play page state. Any other type launches a firmware info load. The target is cast
 * to the class its type expects, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import com.lorleto.prirelia.common.ui.settings.devices.SettingsFirmwareUpgradeActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ClickAction4 implements Function0 {
    public final int type;
    public final Object target;

    public ClickAction4(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                AddAudioNoteActivity addAudioNoteActivity = (AddAudioNoteActivity) this.target;
                WeakReference<AddAudioNoteActivity> weakReference = AddAudioNoteActivity.currentInstance;
                // Writes TRUE into the startRequested state and returns Unit.
                addAudioNoteActivity.getRecordingViewModel().startRequested.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // Only this branch returns a real value instead of Unit.
                return ((AudioPlayViewModel) this.target).getAudioPlayPageState().current();
            // Every type except 0 and 1 lands here. The loader is launched in the activity's scope
            // with default start, and the method returns without waiting for it.
            default:
                SettingsFirmwareUpgradeActivity settingsFirmwareUpgradeActivity = (SettingsFirmwareUpgradeActivity) this.target;
                int i = SettingsFirmwareUpgradeActivity.resultCode;
                BuildersKt.launch(ViewModelUtils.getOrCreateScope(settingsFirmwareUpgradeActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsFirmwareUpgradeActivity.FirmwareInfoLoader(settingsFirmwareUpgradeActivity, null));
                return Unit.INSTANCE;
        }
    }
}
