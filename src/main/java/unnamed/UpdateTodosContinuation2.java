/*
 * Holds the suspended state of NoteRepository.updateTodos: the list and two flags. invokeSuspend
 * stores the result and sets the sign bit of label. It then re-enters updateTodos with this
 * object, and the saved fields stand in for the null and false placeholder arguments.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {5426, 5428, 5430, 5434}, m = "updateTodos", v = 1)
public final class UpdateTodosContinuation2 extends ContinuationImpl {
    public boolean firstFlag;

    public boolean secondFlag;

    public Object result;

    public int label;

    public List list;

    public final NoteRepository repository;

    public UpdateTodosContinuation2(NoteRepository noteRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = noteRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateTodos(null, false, false, this);
    }
}
