/*
 * Shows a full-screen QR scanner: a camera preview feeding frames to an ML Kit barcode client,
 * beneath a dimmed frame and a close button. BaseScanPage runs ScanStateUpdater whenever enabled
 * or the context changes. ScannerView enters composition, and starts the camera, only once
 * scanning becomes true. SettingsScanPage routes decoded values through a channel to
 * ScanResultCollector, which decides whether to accept them and dismiss. When ScannerView leaves
 * composition, ScannerDisposable stops the analyzer and releases the camera, scanner and executor.
 */
@file:JvmName("ScanPageKt")

package unnamed

import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import com.lorleto.prirelia.R

/**
 * onScan may fire for every analysed frame that yields a QR value, so callers must tolerate
 * repeats of the same code.
 */
@Composable
internal fun BaseScanPage(
    enabled: Boolean,
    onScan: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // State variables
    val context = LocalContext.current
    // Keyed on context, so a new context starts again from false; ScanStateUpdater also clears it
    // at the start of every run.
    val scanning: MutableState<Boolean> = remember(key1 = context) {
        mutableStateOf(value = false)
    }

    // Current onDismiss callback
    val currentOnDismiss: State<() -> Unit> = rememberUpdatedState(newValue = onDismiss)

    // Prepares the scanner whenever enabled or the context changes
    LaunchedEffect(enabled, context) {
        // When either key changes, LaunchedEffect cancels the previous run before starting this
        // one, so a stale failure cannot toast or dismiss.
        ScanStateUpdater(
            enabled = enabled,
            scanning = scanning,
            context = context,
            onDismiss = currentOnDismiss
        )
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Scanner view (shown when enabled and scanning)
        if (enabled && scanning.component1()) {
            ScannerView(
                onScan = { onScan(it) }
            )
        }

        // Dimmed area around the scan frame
        val dimColor = Color.Black.copy(alpha = 0.16f)
        // Both dim boxes have weight 1f, so the full-width square between them is centred
        // vertically; on a 1080 x 2400 px area the square is 1080 px tall and each dim box gets
        // 660 px.
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(dimColor)
            )
            Image(
                painter = painterResource(
                    id = R.drawable.round_qr_code_2_24
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(dimColor)
            )
        }

        // Close button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(all = 16.dp)
        ) {
            // The inner 8 dp padding enlarges the circular touch target around the 24 dp icon to
            // 40 dp.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable { onDismiss() }
                    .padding(all = 8.dp)
            ) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_scan_close
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            }
        }
    }
}

/**
 * Camera preview that scans QR codes with ML Kit
 */
@Composable
internal fun ScannerView(
    onScan: (String) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Kept without keys for the life of this composition, so the DisposableEffect keys never
        // change and disposal happens only when ScannerView leaves.
        val controller = remember {
            LifecycleCameraController(context)
        }
        val scanner = remember {
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
            BarcodeScanning.getClient(options)
        }
        val executor = remember { Executors.newSingleThreadExecutor() }
        // Becomes true once the scanner has been released
        val running = remember { AtomicBoolean(false) }
        // Read inside the asynchronous success listener, so a newer onScan is used without
        // reinstalling the analyzer.
        val currentOnScan = rememberUpdatedState(newValue = onScan)

        // Cleanup
        DisposableEffect(controller, scanner, executor) {
            ScannerDisposable(
                running = running,
                controller = controller,
                scanner = scanner,
                executor = executor
            )
        }

        // The factory installs the analyzer and binds the camera to the lifecycle owner before
        // returning the preview; onRelease also unbinds when the view is discarded.
        AndroidView(
            factory = { viewContext ->
                controller.setImageAnalysisAnalyzer(executor) { imageProxy ->
                    val mediaImage = imageProxy.image
                    // Frames that arrive after dispose, or that have no backing image, are closed
                    // unprocessed; CameraX delivers no new frame until the current ImageProxy is
                    // closed.
                    if (running.get() || mediaImage == null) {
                        imageProxy.close()
                        return@setImageAnalysisAnalyzer
                    }
                    val inputImage = InputImage.fromMediaImage(
                        mediaImage,
                        imageProxy.imageInfo.rotationDegrees
                    )
                    // The proxy is closed in the complete listener, after success or failure, so
                    // the next frame waits until this one is decoded.
                    scanner.process(inputImage)
                        .addOnSuccessListener { barcodes ->
                            val value = barcodes.firstNotNullOfOrNull { it.rawValue }
                            // Checked again because dispose can run while a frame is still being
                            // processed.
                            if (value != null && !running.get()) {
                                currentOnScan.value(value)
                            }
                        }
                        .addOnCompleteListener { imageProxy.close() }
                }
                controller.bindToLifecycle(lifecycleOwner)
                PreviewView(viewContext).also { it.controller = controller }
            },
            modifier = Modifier.fillMaxSize(),
            onReset = {},
            onRelease = { controller.unbind() }
        )
    }
}

/**
 * A scan is reported, and the page closed, only after ScanResultCollector accepts the code.
 */
@Composable
internal fun SettingsScanPage(
    enabled: Boolean,
    onScan: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // A rendezvous channel: trySend succeeds only while the collector is suspended waiting, so
    // codes read while another is being checked are dropped rather than queued.
    val channel = remember {
        Channel<String>()
    }

    val currentOnScan: State<(String) -> Unit> = rememberUpdatedState(newValue = onScan)
    val currentOnDismiss: State<() -> Unit> = rememberUpdatedState(newValue = onDismiss)

    // One collector lives as long as this composable and keeps the first composition's context;
    // the callbacks go through updated state to stay current.
    LaunchedEffect(Unit) {
        ScanResultCollector(
            channel = channel,
            context = context,
            onScan = { currentOnScan.value(it) },
            onDismiss = { currentOnDismiss.value() }
        )
    }

    BaseScanPage(
        enabled = enabled,
        onScan = {
            channel.trySend(element = it)
        },
        onDismiss = onDismiss
    )
}
