/*
 * A no-argument callback whose action depends on the type code fixed at construction. It either
 * forwards a record-mark click to the held activity or sets a flag on the held host.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;
import kotlin.jvm.functions.Function0;

public final class ActionTask implements Function0 {
    public final int type;
    public final Object target;

    public ActionTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        switch (this.type) {
            case 0:
                AddAudioNoteActivity.onRecordMarkClicked((AddAudioNoteActivity) this.target);
                return NaturalInterval.UNIT;
            // Every code other than 0 lands here, casts target to ToggleHost and returns true.
            default:
                ((ToggleHost) this.target).toggle.set(true);
                return true;
        }
    }
}
