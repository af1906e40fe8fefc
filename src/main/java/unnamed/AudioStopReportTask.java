/*
 * A coroutine body that logs a "recording_click_end" event for the activity. It takes the first
 * value of the Triple held in the activity's b0().o state and divides it by 1000, then logs the
 * quotient under "time". create builds a fresh copy bound to the same activity for each
 * continuation, and invoke creates one and runs it at once.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.add.audio.AddAudioNoteActivity$onCreate$12$2$reportOnStop$1", f = "AddAudioNoteActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AudioStopReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
	// The activity whose state is read and which is passed to the analytics call.
	public final AddAudioNoteActivity activity;

	public AudioStopReportTask(AddAudioNoteActivity addAudioNoteActivity0, Continuation continuation30) {
		super(2, continuation30);
		this.activity = addAudioNoteActivity0;
	}

	@Override
	public final Continuation create(Object object0, Continuation continuation0) {
		return new AudioStopReportTask(this.activity, continuation0);
	}

	@Override
	public final Object invoke(Object object0, Object object1) {
		return ((AudioStopReportTask)this.create(((CoroutineScope)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object object0) {
		// Rethrows if the coroutine was resumed with a failure, so nothing is logged in that case.
		ResultKt.throwOnFailure(object0);
		WeakReference weakReference0 = AddAudioNoteActivity.currentInstance;
		AddAudioNoteActivity activity = this.activity;
		// The cast assumes the state holds a Triple whose first element is a Number; anything else
		// throws here.
		Triple value = (Triple)activity.b0().o.getValue();
		long time = ((Number)value.a).longValue();
		((Number)value.b).intValue();
		((Boolean)value.c).getClass();
		// Integer division truncates, so 2999 becomes 2 and 999 becomes 0.
		long seconds = time / 1000L;
		Analytics3 analytics = Analytics3.b;
		Map map = Collections.singletonMap("time", Long.valueOf(seconds));
		map.getClass();
		analytics.logEvent(activity, "recording_click_end", map);
		return Unit.INSTANCE;
	}
}
