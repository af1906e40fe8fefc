package unnamed;

import com.lorleto.prirelia.common.ui.account.AccountDetailsActivity;

public final class WeChatBindBusyLogger implements Function0 {
  @Override
  public final Object invoke() {
    int intValue = AccountDetailsActivity.defaultTabIndex;
    // Only logs the event and returns Unit.
    DebugLog.logMessage("wechat_auth bind_busy_ignored", "OnPrireLia");
    return UnitValue.UNIT;
  }
}
