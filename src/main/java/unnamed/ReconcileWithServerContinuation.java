package unnamed;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardDeviceManagerHolder", f = "CardDeviceManagerHolder.kt", l = {509, 510, 527, 543}, m = "reconcileWithServer", v = 1)
public final class ReconcileWithServerContinuation extends Continuation2 {

    public final CardDeviceManagerHolder holder;

    public Object result;
    public int continuationState;
    public CardBoundBook device;
    public String serialNumber;
    public int index;
    public long timestamp;

    public ReconcileWithServerContinuation(CardDeviceManagerHolder holder, Continuation2 completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return this.holder.reconcileWithServer(this);
    }
}
