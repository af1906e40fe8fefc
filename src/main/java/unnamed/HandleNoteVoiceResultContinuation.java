/*
 * Continuation object for the suspend method handleNoteVoiceResult on the note repository. On
 * resumption it saves the delivered result, sets the sign bit of label to mark a resumed call, and
 * re-enters that method with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
		c = "com.lorleto.prirelia.common.repository.NoteRepository",
		f = "NoteRepository.kt",
		l = {2347, 2348},
		m = "handleNoteVoiceResult",
		v = 1
)
public final class HandleNoteVoiceResultContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final NoteRepository2 outer;

	public HandleNoteVoiceResultContinuation(NoteRepository2 repository, ContinuationImpl completion) {
		super(completion);
		this.outer = repository;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		this.label |= Integer.MIN_VALUE;
		return outer.handleNoteVoiceResult(null, this);
	}
}
