/*
 * Holds the saved state of retryCardListRead across its suspensions. The callback, viewModel,
 * cardList, iterator and delay fields carry its locals, and label records where to resume.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataViewModelKt", f = "CardRecordingDataViewModel.kt", l = {565, 568, 570}, m = "retryCardListRead", v = 1)
public final class RetryCardListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function1 callback;
    public Function0 viewModel;
    public RequestState cardList;
    public Iterator iterator;
    public long delay;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entering retryCardListRead flags the call as a
        // resumption, with this object supplying the saved state.
        this.label |= Integer.MIN_VALUE;
        return CardRecordingDataViewModelKt.retryCardListRead(null, null, this);
    }

    public RetryCardListContinuation(Continuation continuation4) {
        super(continuation4);
    }
}
