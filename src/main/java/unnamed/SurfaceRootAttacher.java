/*
 * Once the SurfaceView has a root surface control, registers that control with the object that
 * alp.a returns and stores it in holder.a. It then runs onAttached and passes the control with a
 * new transaction to zkp.a.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;

import androidx.media3.ui.PlayerView;
import androidx.media3.common.util.Assertions;

public final class SurfaceRootAttacher implements Runnable {
    public final PlayerView.d holder;
    public final SurfaceView surfaceView;
    public final wkp onAttached;

    public SurfaceRootAttacher(PlayerView.d holder, SurfaceView surface, wkp attached) {
        this.holder = holder;
        this.surfaceView = surface;
        this.onAttached = attached;
    }

    @Override
    public final void run() {
        PlayerView.d holder = this.holder;

        AttachedSurfaceControl rootControl = surfaceView.getRootSurfaceControl();
        // A view that is not attached to a window has no root surface control, and the run then
        // does nothing.
        if (rootControl == null) {
            return;
        }
        // checkState throws IllegalStateException if add returns false.
        Assertions.checkState((holder.a = alp.a()).add(rootControl, new lpa()));

        onAttached.run();
        zkp.a(rootControl, new SurfaceControl.Transaction());
    }
}
