// Stand-in for CameraX's androidx.camera.view.PreviewView (CameraX is not served by the registry):
// the view the camera's preview would show in, holding its controller.
package androidx.camera.view;

import android.content.Context;
import android.widget.FrameLayout;

public final class PreviewView extends FrameLayout {
    private LifecycleCameraController controller;

    public PreviewView(Context context) {
        super(context);
    }

    public LifecycleCameraController getController() {
        return controller;
    }

    public void setController(LifecycleCameraController controller) {
        this.controller = controller;
    }
}
