/*
 * Coroutine continuation for NoteRepository.replaceTagAndWidgetBinding. The L$ and Z$ fields keep
 * its locals across suspensions, label records where to resume, and result holds the value passed
 * in on resume.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@ContinuationInfo(c = "com.lorleto.prirelia.common.repository.NoteRepository", f = "NoteRepository.kt", l = {6801, 6806, 6808, 6810, 6815, 6831, 6845, 6855}, m = "replaceTagAndWidgetBinding", v = 1)
public final class ReplaceTagAndWidgetBindingContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public String L$2;
    public List L$3;
    public List L$4;
    public List L$5;
    public List L$6;
    public Iterator L$7;
    public boolean Z$0;
    public Object result;
    public int label;
    public final NoteRepository this$0;

    public ReplaceTagAndWidgetBindingContinuation(NoteRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells replaceTagAndWidgetBinding that this is a
        // resumption, so it reuses this continuation and its saved fields.
        this.label |= Integer.MIN_VALUE;
        return NoteRepository.replaceTagAndWidgetBinding(this.this$0, null, null, false, this);
    }
}
