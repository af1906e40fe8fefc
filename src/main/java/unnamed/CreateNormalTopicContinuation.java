/*
 * Coroutine continuation for NoteViewModel.createNormalTopic. On resume it stores the resumed
 * value and calls that suspend function again with itself as continuation, so execution picks up
 * at the saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.viewmodel.NoteViewModel",f = "NoteViewModel.kt",l = {1514},m = "createNormalTopic",v = {1})
public final class CreateNormalTopicContinuation extends ContinuationImpl {
    
    public Object state;
    public TopicRecord result;
    public final NoteViewModel viewModel;
    
    public int label;
    
    public CreateNormalTopicContinuation(NoteViewModel nr, ContinuationImpl kdVar) {
        super(kdVar);
        this.viewModel = nr;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        // Setting the sign bit marks the call as a resumption, so createNormalTopic reuses this
        // continuation instead of creating a new one.
        label |= Integer.MIN_VALUE;
        return this.viewModel.createNormalTopic(null, this);
    }
}
