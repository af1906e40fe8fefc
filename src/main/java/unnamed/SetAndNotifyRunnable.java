/*
 * Runnable that applies a camera configuration only if the controller's current handle is still
 * the one captured at creation. It then stores source.d(expected, true) in the controller's u
 * field, passes that value and the target to the option read from the view model, and finally
 * calls the controller's O().
 */
package unnamed;

import java.util.Objects;

public final class SetAndNotifyRunnable implements Runnable {
    public final CaptureConfig viewModel;
    public final CaptureController owner;
    public final ConfigFactory source;
    public final CameraHandle expected;
    public final VideoCallback target;

    public SetAndNotifyRunnable(CaptureController cameraControllerAndroid,
                                ConfigFactory source,
                                CameraHandle expected,
                                CaptureConfig cameraViewModel,
                                VideoCallback target) {
        super();
        this.owner = cameraControllerAndroid;
        this.source = source;
        this.expected = expected;
        this.viewModel = cameraViewModel;
        this.target = target;
    }

    @Override
    public final void run() {
        // This is an identity check. A handle replaced between scheduling and running makes the
        // runnable a no-op, so stale work never touches the newer camera.
        if (this.expected == this.owner.b()) {
            ConfigFactory mode = this.source;
            CameraHandle expected = this.expected;
            this.owner.u = mode.d(expected, true);

            CameraOption observable =
                    (CameraOption) viewModel.h(CaptureConfig.H);
            // A missing option under CaptureConfig.H throws NullPointerException here, after u has
            // already been replaced and before O() runs.
            Objects.requireNonNull(observable);
            observable.e(this.owner.u, this.target);
            this.owner.O();
        }
    }
}
