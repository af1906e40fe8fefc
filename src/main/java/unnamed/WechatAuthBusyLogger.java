/*
 * No-argument callback that passes the fixed event text wechat_auth busy_ignored to the
 * coordinator's event logger each time it is invoked, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WechatAuthBusyLogger implements Function0 {
    public final WechatAuthorizationCoordinator analytics;

    public WechatAuthBusyLogger(WechatAuthorizationCoordinator wechatAuthorizationCoordinator) {
        this.analytics = wechatAuthorizationCoordinator;
    }

    @Override
    public final Object invoke() {
        this.analytics.eventLogger.invoke("wechat_auth busy_ignored");
        return Unit.INSTANCE;
    }
}
