/*
 * Callback that resets the input method service's voice recording controller when it is invoked.
 */
package unnamed

import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService

class StopVoiceRecordingAction(
  private val service: PrireLiaInputMethodService,
) : Function0<Unit> {
  override fun invoke() {
    service.voiceRecordingController.reset()
  }
}
