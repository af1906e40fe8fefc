// Stand-in for CameraX's androidx.camera.view.LifecycleCameraController (CameraX is not served by
// the registry, and the camera is a device): it keeps the analyzer the QR scan page sets and whether
// it is bound to a lifecycle; no camera runs on this host, so no frames arrive.
package androidx.camera.view;

import android.content.Context;

import androidx.camera.core.ImageAnalysis;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

public final class LifecycleCameraController {
    private final Context context;
    private Executor analyzerExecutor;
    private ImageAnalysis.Analyzer analyzer;
    private LifecycleOwner lifecycleOwner;

    public LifecycleCameraController(Context context) {
        this.context = context;
    }

    public void setImageAnalysisAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
        this.analyzerExecutor = executor;
        this.analyzer = analyzer;
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void unbind() {
        this.lifecycleOwner = null;
    }
}
