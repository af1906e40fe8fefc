package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity$onCreate$12$2$reportOnStop$1", f = "AddAudioNoteActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AudioStopReportTask extends SuspendLambda2 implements Function2 {
	public final AddAudioNoteActivity activity;

	public AudioStopReportTask(AddAudioNoteActivity addAudioNoteActivity0, Continuation3 continuation30) {
		super(2, continuation30);
		this.activity = addAudioNoteActivity0;
	}

	@Override
	public final Continuation3 create(Object object0, Continuation3 continuation0) {
		return new AudioStopReportTask(this.activity, continuation0);
	}

	@Override
	public final Object invoke(Object object0, Object object1) {
		return ((AudioStopReportTask)this.create(((CoroutineScope2)object0), ((Continuation3)object1))).invokeSuspend(Unit.a);
	}

	@Override
	public final Object invokeSuspend(Object object0) {
		ResultKt.b(object0);
		WeakReference weakReference0 = AddAudioNoteActivity.currentInstance;
		AddAudioNoteActivity activity = this.activity;
		Triple value = (Triple)activity.b0().o.getValue();
		long time = ((Number)value.a).longValue();
		((Number)value.b).intValue();
		((Boolean)value.c).getClass();
		long seconds = time / 1000L;
		Analytics3 analytics = Analytics3.b;
		Map map = Collections.singletonMap("time", Long.valueOf(seconds));
		map.getClass();
		analytics.logEvent(activity, "recording_click_end", map);
		return Unit.a;
	}
}
