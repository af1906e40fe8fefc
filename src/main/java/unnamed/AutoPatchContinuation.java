/*
 * Keeps the locals of NoteEditorActivity.Q across its suspension points: the activity, two mutable
 * states, a field state, the content text, a phase counter and a flag. invokeSuspend saves the
 * resumed result and calls Q again with placeholder arguments and this object, so Q restores its
 * progress from these fields rather than from the arguments.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.detail.editor.NoteEditorActivity", f = "NoteEditorActivity.kt", l = {180, 182, 185, 187, 191}, m = "onCreate$lambda$0$requestAutoPatchIfNeeded", v = 1)
public final class AutoPatchContinuation extends ContinuationImpl {
	public boolean flag;
	public NoteEditorActivity activity;
	public MutableState contentState;
	public MutableState titleState;
	public FieldState fieldState;
	public String content;
	public int phase;
	public Object result;
	// Records how far Q has progressed; invokeSuspend also sets its top bit.
	public int label;

	public AutoPatchContinuation(Continuation continuation0) {
		super(continuation0);
	}

	@Override
	public final Object invokeSuspend(Object object0) {
		this.result = object0;
		// Setting the top bit marks this call as a resumption, so Q reuses this continuation
		// instead of starting a new one.
		this.label |= 0x80000000;
		return NoteEditorActivity.Q(false, null, null, null, null, this);
	}
}
