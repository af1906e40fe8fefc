/*
 * Suspension state for NoteViewModel.topicNameExists: topicName, label and result carry the call's
 * data across a suspension point.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.viewmodel.NoteViewModel", f = "NoteViewModel.kt", l = {1502}, m = "topicNameExists", v = 1)
public final class TopicNameExistsContinuation extends ContinuationImpl {
    public String topicName;
    public int label;
    public Object result;
    public final NoteViewModel viewModel;

    public TopicNameExistsContinuation(NoteViewModel noteViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = noteViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.topicNameExists(null, this);
    }
}
