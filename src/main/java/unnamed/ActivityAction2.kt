/*
 * Runs one of three activity-specific actions, casting target to the activity type that kind
 * selects. Kind 0 submits the phone number, kind 1 may start a sync runner on the main screen's
 * controller, and any other value starts image capture. If kind does not match the real class of
 * target, the cast throws ClassCastException.
 */
package unnamed

import com.lorleto.prirelia.common.ui.account.BindPhoneActivity
import com.lorleto.prirelia.common.ui.main.MainActivity
import com.lorleto.prirelia.common.ui.settings.speaker.SettingsSpeakerActivity
import kotlinx.coroutines.launch

// Shared action for several activities; kind selects which activity's handler runs.
class ActivityAction2(
    val target: BaseActivity,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> (target as BindPhoneActivity).run {
                val phone = phoneInput.value.trim()
                // The input is trimmed before it is handed to SubmitPhoneTask, which runs on
                // DispatcherHolder.dispatcher.
                launch(DispatcherHolder.dispatcher, block = BindPhoneActivity.SubmitPhoneTask(this, phone, null))
            }

            1 -> (target as MainActivity).run {
                val controller = viewModel.syncController
                if (controller.enabled.get() && FeatureFlags.syncEnabled) {
                    // Generation is read before taking the lock so the check inside can detect a
                    // restart in between; if it changed, the request is dropped.
                    val generation = controller.generation.get()
                    val syncTarget = SessionStore.currentTarget(SessionStore.getInstance(controller.appContext))
                    if (syncTarget != null) {
                        val request = SyncController.Request(syncTarget, generation)
                        // Re-check under the lock: the controller may have been disabled or restarted meanwhile.
                        val runner = synchronized(controller.lock) {
                            if (controller.enabled.get() && FeatureFlags.syncEnabled &&
                                generation == controller.generation.get() &&
                                controller.currentSession?.runner == null
                            ) {
                                // While busy, the request replaces any earlier pendingRequest and
                                // no runner starts now.
                                if (controller.busy.get()) {
                                    controller.pendingRequest = request
                                    null
                                } else {
                                    controller.newRunner(true, false, request)
                                }
                            } else {
                                null
                            }
                        }
                        // The runner is started after the synchronized block ends, so starting it
                        // never holds the controller lock.
                        runner?.start()
                    }
                }
            }

            else -> (target as SettingsSpeakerActivity).run {
                mediaSelector.launchImageCapture(this)
            }
        }
    }
}
