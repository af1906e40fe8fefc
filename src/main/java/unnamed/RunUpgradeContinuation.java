/*
 * Resumption state for CardFirmwareUpdater.runUpgrade. Its fields carry the upgrade target,
 * package, progress, a callback, a flag array and a string between calls. invokeSuspend re-enters
 * runUpgrade with all-null arguments and this object, so this object alone carries that state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

@SuspendDebugInfo(c = "com.lorleto.prirelia.common.card.CardFirmwareUpdater", f = "CardFirmwareUpdater.kt", l = {229, 233, 238}, m = "runUpgrade", v = 1)
public final class RunUpgradeContinuation extends ContinuationImpl {
    public FirmwareUpgradeTarget L$0;

    public FirmwarePackage L$1;

    public FirmwareProgress L$2;

    public Function0 L$3;

    public boolean[] L$4;

    public String L$5;

    public Object result;

    public int labelState;

    public final CardFirmwareUpdater owner;

    public RunUpgradeContinuation(CardFirmwareUpdater owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result){
        this.result = result;
        // Sets the sign bit while keeping the low 31 bits, so a labelState of 1 becomes
        // Integer.MIN_VALUE | 1.
        this.labelState |= Integer.MIN_VALUE;
        return CardFirmwareUpdater.runUpgrade(this.owner, null, null, null, null, null, this);
    }
}
