package unnamed;

import com.lorleto.prirelia.common.service.RingConnectorService;

public final class ActionRunner7 implements ThunkCallback {
    public final MutexRunner connector;
    public final ConfigManager session;

    public ActionRunner7(MutexRunner connector, ConfigManager session) {
        this.connector = connector;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        int i = RingConnectorService.$stable;
        this.connector.handler.resolve(this.session.uid(), this.session.getAccessToken());
        return UnitValue.UNIT;
    }
}
