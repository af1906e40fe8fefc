/*
 * Keeps the suspended state of NoteRepository.selectNoteListByQuery as a coroutine continuation.
 * The saved list, iterator and two ints hold its locals across suspension points, result holds the
 * value it is resumed with, and label tracks where it continues.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(
   c = "com.lorleto.prirelia.common.repository.NoteRepository",
   f = "NoteRepository.kt",
   l = {4337, 4340},
   m = "selectNoteListByQuery",
   v = 1
)
public final class SelectNoteListByQueryContinuation extends ContinuationImpl {
	public List savedList;
	public Iterator savedIterator;
	public int savedInt0;
	public int savedInt1;
	public Object result;
	public int label;

	public final NoteRepository repository;

	public SelectNoteListByQueryContinuation(NoteRepository repository, ContinuationImpl continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// The sign bit marks this call as a resumption, so selectNoteListByQuery continues from
		// label using the saved fields and ignores the null query.
		this.label |= Integer.MIN_VALUE;
		return this.repository.selectNoteListByQuery(null, this);
	}
}
