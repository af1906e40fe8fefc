package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.lorleto.prirelia.common.ui.note.add.audio.AudioRecordingSettingsKt", f="AudioRecordingSettings.kt", l={17, 18, 19}, m="loadAudioRecordingSettings", v=1)
public final class LoadAudioRecordingSettingsContinuation
extends ContinuationImpl {
    public boolean isRecording;
    public CollectableFlow settings;
    public FileDataSource repository;
    public String query;
    public Object result;
    public int label;

    public LoadAudioRecordingSettingsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AesGcmSivKeyFactory.runChecked(false, null, null, null, this);
    }
}
