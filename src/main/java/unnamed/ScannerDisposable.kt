/*
 * Releases the scanner when its DisposableEffect ends.
 */
package unnamed

import androidx.camera.view.LifecycleCameraController
import androidx.compose.runtime.DisposableEffectResult
import com.google.mlkit.vision.barcode.BarcodeScanner
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

internal class ScannerDisposable(
    private val running: AtomicBoolean,
    private val controller: LifecycleCameraController,
    private val scanner: BarcodeScanner,
    private val executor: ExecutorService
) : DisposableEffectResult {

    override fun dispose() {
        // Set first, so frames and results still in flight are dropped by the analyzer's checks;
        // shutdown lets queued tasks finish but takes no new ones.
        running.set(true)
        controller.unbind()
        scanner.close()
        executor.shutdown()
    }
}
