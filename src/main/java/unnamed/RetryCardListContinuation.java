package unnamed;

import java.util.Iterator;

/**
 * Holds retryCardListRead's locals across its suspension points so the call can resume where it
 * stopped.
 */
@u6e(c = "com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataViewModelKt", f = "CardRecordingDataViewModel.kt", l = {565, 568, 570}, m = "retryCardListRead", v = 1)
public final class RetryCardListContinuation extends Continuation2 {
    public Object result;
    public int label;
    public SingleParamCallback callback;
    public ThunkCallback viewModel;
    public RequestState cardList;
    public Iterator iterator;
    public long delay;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells retryCardListRead that this is a resumption, so it
        // continues from the saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return CardRecordingDataViewModelKt.retryCardListRead(null, null, this);
    }

    public RetryCardListContinuation(Continuation4 continuation4) {
        super(continuation4);
    }
}
