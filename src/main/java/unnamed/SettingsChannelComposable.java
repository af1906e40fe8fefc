/*
 * Composable lambda that shows the share QR section for a channel, passing the activity's view
 * model and a remembered ChannelDetailFinisher as the finish action. When Compose reports that
 * nothing needs to run, the content is skipped.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.SettingsChannelDetailActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsChannelComposable implements Function2 {
  public final ChannelType navigation;
  public final SettingsChannelDetailActivity activity;

  public SettingsChannelComposable(ChannelType navigation, SettingsChannelDetailActivity activity){
    this.navigation = navigation;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    Composer composer = (Composer) o;
    int bits = (Integer) o2;
    boolean needsGuards = !composer.shouldExecute((bits & 3) != 2, bits & 1);
    if (!needsGuards) {
      SettingsChannelDetailActivity activity = this.activity;
      // The finisher is rebuilt only when the activity instance changes or nothing is remembered
      // yet, so recompositions reuse one callback object.
      boolean insert = composer.changedInstance(activity);
      Object channelJsonObject = composer.rememberedValue();
      if (insert || channelJsonObject == Composer.Companion.getEmpty()) {
        channelJsonObject = new ChannelDetailFinisher(activity);
        composer.updateRememberedValue(channelJsonObject);
      }
      Function0 onFinish = (Function0) channelJsonObject;
      // The view model is read again on every composition, so the section gets whatever the
      // activity currently returns.
      StatusViewModel state = activity.getViewModel();
      QrCodeComponentsKt.ShareQrSection(navigation, onFinish, state, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
