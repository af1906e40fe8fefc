package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;

public final class ResetRecordingFlag
implements ThunkCallback {
    public final MutableValue flag;

    public ResetRecordingFlag(MutableValue mutableValue) {
        this.flag = mutableValue;
    }

    @Override
    public final Object invoke() {
        WeakReference<AddAudioNoteActivity> weakReference = AddAudioNoteActivity.currentInstance;
        this.flag.setValue(true);
        return UnitValue.UNIT;
    }
}
