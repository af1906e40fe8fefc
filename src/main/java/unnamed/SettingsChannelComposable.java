package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsChannelDetailActivity;

public final class SettingsChannelComposable implements pbh {
  public final NavigationState navigation;
  public final SettingsChannelDetailActivity activity;

  public SettingsChannelComposable(NavigationState navigation, SettingsChannelDetailActivity activity){
    this.navigation = navigation;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    pzc composer = (pzc) o;
    int bits = (Integer) o2;
    boolean needsGuards = !composer.m(bits & 1, (bits & 3) != 2);
    if (!needsGuards) {
      SettingsChannelDetailActivity activity = this.activity;
      boolean insert = composer.q(activity);
      Object channelJsonObject = composer.p();
      if (insert || channelJsonObject == pzc.a.a) {
        channelJsonObject = new ChannelDetailFinisher(activity);
        composer.G(channelJsonObject);
      }
      zah onFinish = (zah) channelJsonObject;
      StatusViewModel state = (StatusViewModel) activity.viewModel.getValue();
      QrCodeComponents.ShareQrSection(navigation, onFinish, state, composer, 0);
    } else {
      composer.f();
    }
    return jvx.a;
  }
}
