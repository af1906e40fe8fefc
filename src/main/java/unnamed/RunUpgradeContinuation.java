package unnamed;

@SuspendDebugInfo(c = "com.lorleto.prirelia.common.card.CardFirmwareUpdater", f = "CardFirmwareUpdater.kt", l = {229, 233, 238}, m = "runUpgrade", v = 1)
public final class RunUpgradeContinuation extends Continuation2 {
    // Fields L$0 to L$5 hold runUpgrade's values across its three suspension points.
    public FirmwareUpgradeTarget L$0;

    public FirmwarePackage L$1;

    public FirmwareProgress L$2;

    public ThunkCallback L$3;

    public boolean[] L$4;

    public String L$5;

    public Object result;

    public int labelState;

    public final CardFirmwareUpdater owner;

    public RunUpgradeContinuation(CardFirmwareUpdater owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        // The top bit is set before re-entering runUpgrade, which gets nulls for its other
        // arguments and this object last.
        this.labelState |= Integer.MIN_VALUE;
        return CardFirmwareUpdater.runUpgrade(this.owner, null, null, null, null, null, this);
    }
}
