/*
 * Zero-argument callback that passes the session's uid and access token to the connector handler's
 * resolve method, then returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.service.RingConnectorService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner7 implements Function0 {
    public final MutexRunner connector;
    public final ConfigManager session;

    public ActionRunner7(MutexRunner connector, ConfigManager session) {
        this.connector = connector;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        int i = RingConnectorService.$stable;
        // Both values are read from the session each time the callback runs, not when it is built.
        this.connector.handler.resolve(this.session.uid(), this.session.getAccessToken());
        return Unit.INSTANCE;
    }
}
