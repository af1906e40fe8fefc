/*
 * Holds the paused state of NoteRepository2.getTopicList. When resumed, it stores the result, sets
 * the top bit of labelBits and calls getTopicList again with a null first argument and itself as
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
	c = "com.lorleto.prirelia.common.repository.NoteRepository",
	f = "NoteRepository.kt",
	l = 5073,
	m = "getTopicList",
	v = 1
)
public final class NoteTopicListContinuation extends ContinuationImpl {
	public final NoteRepository2 repository;
	public Object result;
	public int labelBits;

	public String lastTopicId;

	public NoteTopicListContinuation(NoteRepository2 repository, ContinuationImpl c) {
		super(c);
		this.repository = repository;
	}

	@Override
	public Object invokeSuspend(Object object) {
		this.result = object;
		this.labelBits |= Integer.MIN_VALUE;
		return this.repository.getTopicList(null, this);
	}
}
