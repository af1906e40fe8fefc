/*
 * A one-argument handler with two behaviours picked by kind. Kind 0 treats the target as a
 * comparison row and runs its click callback, ignoring the pointer offset. Any other kind logs the
 * scanned text and offers it to the target's result channel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanResultHandler2 implements Function1 {
    public final int kind;
    public final Object target;

    public ScanResultHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    BillingFeatureComparisonRow row = (BillingFeatureComparisonRow) target;
                    PointerOffset offset = (PointerOffset) obj;
                    row.onClick.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultSender sender = (ResultChannel) target;
                    String resultText = (String) obj;
                    // A null result text throws NullPointerException here, before anything is
                    // logged or sent.
                    resultText.getClass();
                    DebugLog.log("scan result: ".concat(resultText), "OnPrireLia");
                    sender.offer(resultText);
                    return Unit.INSTANCE;
                }
        }
    }
}
