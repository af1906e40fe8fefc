package unnamed

import android.widget.Toast
import com.lorleto.prirelia.keyboard.ime.PrireLiaInputMethodService

// Closes the Rime engine when it is already ready, otherwise deploys it; shows a toast when
// the flag is not set and the engine is not ready.
class RimeDeployRunnable(
    private val service: PrireLiaInputMethodService,
    private val succeeded: Boolean,
) : Runnable {
    override fun run() {
        // When the engine is ready, the flag only decides whether to close it. Nothing is deployed
        // and no toast is shown.
        if (service.isRimeReady) {
            if (succeeded) {
                service.rimeEngine.close()
            }
            return
        }

        if (succeeded) {
            // The request flag is set before deploy starts.
            service.isDeployRequested = true
            service.rimeEngine.deploy(service.isChineseInputActive())
        } else {
            Toast.makeText(
                service,
                getLocalizedString(service, 2132019049),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
