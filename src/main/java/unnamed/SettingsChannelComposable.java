package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsChannelDetailActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsChannelComposable implements Function2 {
  public final NavigationState navigation;
  public final SettingsChannelDetailActivity activity;

  public SettingsChannelComposable(NavigationState navigation, SettingsChannelDetailActivity activity){
    this.navigation = navigation;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    Composer composer = (Composer) o;
    int bits = (Integer) o2;
    boolean needsGuards = !composer.m(bits & 1, (bits & 3) != 2);
    if (!needsGuards) {
      SettingsChannelDetailActivity activity = this.activity;
      boolean insert = composer.q(activity);
      Object channelJsonObject = composer.p();
      if (insert || channelJsonObject == Composer.Companion.getEmpty()) {
        channelJsonObject = new ChannelDetailFinisher(activity);
        composer.G(channelJsonObject);
      }
      Function0 onFinish = (Function0) channelJsonObject;
      StatusViewModel state = (StatusViewModel) activity.viewModel.getValue();
      QrCodeComponents.ShareQrSection(navigation, onFinish, state, composer, 0);
    } else {
      composer.f();
    }
    return Unit.INSTANCE;
  }
}
