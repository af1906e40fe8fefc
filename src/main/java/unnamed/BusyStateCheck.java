/*
 * Zero-argument check that reports true only when the binder's operation lock for this client's
 * device key is Idle and the client's busy flag is false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BusyStateCheck implements Function0 {
    public final CardBinder binder;
    public final CardLinkClient link;

    public BusyStateCheck(CardBinder binder, CardLinkClient client) {
        this.binder = binder;
        this.link = client;
    }

    @Override
    public final Object invoke() {
        CardBinder binder = this.binder;
        CardLinkClient link = this.link;
        return binder.operationLock2(link.getDeviceKey()).state == SessionState3.Idle && !(Boolean) link.getBusyState().flag.getValue();
    }
}
