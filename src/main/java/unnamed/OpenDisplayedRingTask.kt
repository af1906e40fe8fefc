package unnamed

import android.content.Intent
import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceActivity
import kotlinx.coroutines.CoroutineScope
import com.lorleto.prirelia.R

class OpenDisplayedRingTask(
    private val activity: SettingsRingDeviceActivity,
    private val deviceId: String,
    private val targetActivity: Class<*>
) : ContinuationScope<CoroutineScope> {
  override suspend fun invoke(scope: CoroutineScope) {
    val startingMessage = SettingsRingDeviceActivity.DEFAULT_STATE
    // If the ring with deviceId is busy, the status is taken as RecordingInProgress without
    // resolving. Otherwise it is resolved from the current state of every client holder and the
    // preferred device id.
    val resumed: RingStatus2 = activity.viewModel.let { timer ->
      if (timer.isDeviceBusy(deviceId)) {
        RingStatus2.RecordingInProgress
      } else {
        ConnectionUtilsKt.resolveRingStatus(deviceId,
            timer.clientHoldersFlow.flow.value.mapValues { (_, timer3) ->
              timer3.stateFlow.flow.value
            }, timer.preferredDeviceIdFlow.flow.value, timer::selectDevice)
      }
    }
    // Only ConnectedAndIdle opens targetActivity. The other handled statuses show a toast instead.
    when (resumed) {
      RingStatus2.ConnectedAndIdle -> {
        activity.startActivity(Intent(activity, targetActivity))
      }
      RingStatus2.RecordingInProgress -> {
        ToastUtils.showResource(activity, R.string.internal_error)
      }
      RingStatus2.Disconnected -> {
        val resourceId = AskStringResources.resourceId
        ToastUtils.showText(activity, "戒指已断开，请连接后再试")
      }
      else -> {
        Assertions.unreachable()
      }
    }
  }
}
