/*
 * Given a Context, builds a camera PreviewView that fills its parent, binds it to the shared
 * preview controller and returns it. Each call makes a new frame analyzer from the shared atomic
 * flag, scanner and mutable state. It registers that analyzer on the controller's image analysis
 * with the given executor, then stores the lens selector and restarts the camera. Both controller
 * updates follow a ThreadChecks.ensureMainThread call.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class CameraPreviewFactory implements Function1 {
    public final CameraPreviewController controller;
    public final ExecutorService executor;
    public final CameraLensSelector cameraSettings;
    public final AtomicBoolean initialized;
    public final BarcodeScanner2 lifecycleOwner;
    public final MutableState state;

    public CameraPreviewFactory(CameraPreviewController previewController, ExecutorService executorService, CameraLensSelector lensSelector, AtomicBoolean atomicBoolean, BarcodeScanner2 scanner, MutableState valueState) {
        this.controller = previewController;
        this.executor = executorService;
        this.cameraSettings = lensSelector;
        this.initialized = atomicBoolean;
        this.lifecycleOwner = scanner;
        this.state = valueState;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object context) {
        Context ctx = (Context) context;
        // getClass() throws NullPointerException for a null context before any view is built.
        ctx.getClass();
        PreviewView previewView = new PreviewView(ctx);
        previewView.setBackgroundColor(ColorUtils.toArgb(CalendarColor.background));
        // -1 is MATCH_PARENT, so the preview fills its parent in both directions.
        previewView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // FILL_START scales the camera image to cover the view, aligned to the top-start corner,
        // cropping any overflow.
        previewView.setScaleType(PreviewView.ScaleType.FILL_START);
        previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        CameraPreviewController previewController = this.controller;
        previewView.setController(previewController);
        // listener is a new object, so it is never identical to the stored analyzer and the branch
        // below runs on every call.
        PreviewFrameAnalyzer listener = new PreviewFrameAnalyzer(this.initialized, this.lifecycleOwner, this.state);
        previewController.getClass();
        ThreadChecks.ensureMainThread();
        PreviewFrameAnalyzer current = previewController.frameAnalyzer;
        ExecutorService executorService = this.executor;
        // Re-register only when the analyzer or its executor changed.
        if (current != listener || previewController.analyzerExecutor != executorService) {
            // The controller fields are updated first so they match the analyzer that is then
            // attached.
            previewController.analyzerExecutor = executorService;
            previewController.frameAnalyzer = listener;
            previewController.imageAnalysis.attachAnalyzer(executorService, listener);
        }
        ThreadChecks.ensureMainThread();
        // The selector is assigned before restartCamera is called.
        previewController.lensSelector = this.cameraSettings;
        previewController.restartCamera();
        return previewView;
    }
}
