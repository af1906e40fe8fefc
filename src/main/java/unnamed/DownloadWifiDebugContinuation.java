/*
 * Holds the state of the suspending downloadWifiDebug method of CardSdkClientHolder.Link between
 * suspensions: the last result, a label and a captured value.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.card.CardSdkClientHolder$Link", f = "CardSdkClientHolder.kt", l = {1266}, m = "downloadWifiDebug", v = 1)
public final class DownloadWifiDebugContinuation extends SuspendContinuationImpl {
    public CapturedValue captured;
    public Object result;
    public int label;
    public final CardSdkClientHolder.Link link;

    public DownloadWifiDebugContinuation(CardSdkClientHolder.Link link, SuspendContinuationImpl completion) {
        super(completion);
        this.link = link;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label before re-entering downloadWifiDebug with this object
        // marks the call as a resumption, so the method continues from the stored result.
        label |= Integer.MIN_VALUE;
        return this.link.downloadWifiDebug(null, null, null, this);
    }
}
