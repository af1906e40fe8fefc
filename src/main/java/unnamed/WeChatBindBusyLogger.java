/*
 * Logs a fixed bind-busy-ignored message to DebugLog under a fixed tag and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WeChatBindBusyLogger implements Function0 {
  @Override
  public final Object invoke() {
    int intValue = AccountDetailsActivity.defaultTabIndex;
    DebugLog.INSTANCE.logMessage("wechat_auth bind_busy_ignored", "OnPrireLia");
    return Unit.INSTANCE;
  }
}
