/*
 * Reads the current string from a Compose state and, if it is non-null, launches a
 * ShareHistoryAction coroutine in the activity's scope with the activity, the device type and that
 * string.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceConnectionHistoryActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeviceHistoryLauncher implements Function0 {
  public final MutableState valueFlow;

  public final DeviceConnectionHistoryActivity activity;
  public final DeviceType repository;

  public DeviceHistoryLauncher(MutableState valueFlow, DeviceConnectionHistoryActivity activity, DeviceType repository) {
    this.valueFlow = valueFlow;
    this.activity = activity;
    this.repository = repository;
  }

  @Override
  public final Object invoke() {
    int marker = DeviceConnectionHistoryActivity.INIT_MARKER;
    String value = (String) this.valueFlow.getValue();
    // A null value launches nothing, and the call still returns Unit.
    if (value != null) {
      DeviceConnectionHistoryActivity deviceConnectionHistoryActivity = this.activity;
      // The string is read once per call, so later changes to the state don't reach an action that
      // is already running. An empty extra context and the default start mode make the coroutine
      // inherit the scope's context and schedule it at once.
      BuildersKt.launch(ViewModelUtils.getOrCreateScope(deviceConnectionHistoryActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareHistoryAction(deviceConnectionHistoryActivity, this.repository, value, null));
    }
    return Unit.INSTANCE;
  }
}
