package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecordingStateListener implements Function1 {
    public final AddAudioNoteActivity activity;

    public RecordingStateListener(AddAudioNoteActivity addAudioNoteActivity) {
        this.activity = addAudioNoteActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails on unboxing. The state is emitted in a coroutine launched on the
        // activity on the IO dispatcher, not within this call.
        boolean booleanValue = (Boolean) obj;
        WeakReference<AddAudioNoteActivity> weakReference = AddAudioNoteActivity.currentInstance;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher launchContext = Dispatchers.getIO();
        AddAudioNoteActivity addAudioNoteActivity = this.activity;
        BuildersKt.launch(addAudioNoteActivity, launchContext, CoroutineStart.DEFAULT, new AddAudioNoteActivity.EmitRecordingState(addAudioNoteActivity, booleanValue, null));
        return Unit.INSTANCE;
    }
}
