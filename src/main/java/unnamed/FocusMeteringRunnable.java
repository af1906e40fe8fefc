/*
 * Starts a focus and metering request on the controller's camera and keeps its state on the shared
 * FocusController. The caller's completer fails if the camera is inactive or no AF, AE or AWB
 * region survives the camera's region limits. Otherwise the runnable cancels any pending request
 * and its timers, stores the new regions, triggers autofocus when AF regions exist and registers a
 * new capture listener. Two scheduled tasks follow: one after a fixed 5000 ms and, when the config
 * sets one, a caller timeout tied to the new request id.
 */
package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Starts a focus and metering run on the camera.
 */
public final class FocusMeteringRunnable implements Runnable {
    public final FocusController focusController;
    public final FutureListeners.Listener completer;
    public final MeteringConfig request;

    public FocusMeteringRunnable(final FocusController focusController, final FutureListeners.Listener completer, final MeteringConfig request) {
        this.focusController = focusController;
        this.completer = completer;
        this.request = request;
    }

    @Override
    public final void run() {
        final FocusController focusController = this.focusController;
        final FutureListeners.Listener listener = this.completer;
        final MeteringConfig meteringConfig = this.request;
        // An inactive controller fails the completer at once and leaves all controller state
        // untouched.
        if (!focusController.active) {
            listener.fail((Throwable)new CameraOperation.CameraException("Camera is not active."));
            return;
        }
        final Rect rect = focusController.camera.cameraInfo.characteristics.getActiveArraySize();
        // Regions are mapped using the controller's aspect ratio if set, else the sensor active
        // array's width over height; for example, 4000x3000 gives 4:3.
        Rational rational;
        if (focusController.aspectRatio != null) {
            rational = focusController.aspectRatio;
        }
        else {
            final Rect rect2 = focusController.camera.cameraInfo.characteristics.getActiveArraySize();
            rational = new Rational(rect2.width(), rect2.height());
        }
        // A missing max-regions characteristic is passed to buildRegions as a limit of 0.
        final Integer maxAfRegions = focusController.camera.characteristicsCompat.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        final List afRegions = focusController.buildRegions(meteringConfig.averageModes, maxAfRegions == null ? 0 : maxAfRegions.intValue(), rational, rect, 1);
        final Integer maxAeRegions = focusController.camera.characteristicsCompat.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        final List aeRegions = focusController.buildRegions(meteringConfig.centerModes, maxAeRegions == null ? 0 : maxAeRegions.intValue(), rational, rect, 2);
        final Integer maxAwbRegions = focusController.camera.characteristicsCompat.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB);
        final List awbRegions = focusController.buildRegions(meteringConfig.spotModes, maxAwbRegions == null ? 0 : maxAwbRegions.intValue(), rational, rect, 4);
        // The request fails only if all three lists are empty; one supported mode is enough to go
        // on.
        if (afRegions.isEmpty() && aeRegions.isEmpty() && awbRegions.isEmpty()) {
            listener.fail((Throwable)new IllegalArgumentException("None of the specified AF/AE/AWB MeteringPoints is supported on this camera."));
            return;
        }
        final CameraControl camera = focusController.camera;
        final FocusListener currentListener = focusController.currentListener;
        // The previous request is torn down before this one takes over: its capture listener is
        // removed, its completer fails with a cancellation error and its timeout is cancelled.
        camera.callbacks.listeners.remove(currentListener);
        final FutureListeners.Listener<FocusResult> pendingCompleter = focusController.pendingCompleter;
        if (pendingCompleter != null) {
            pendingCompleter.fail((Throwable)new CameraOperation.CameraException("Cancelled by another startFocusAndMetering()"));
            focusController.pendingCompleter = null;
        }
        focusController.camera.callbacks.listeners.remove(null);
        final Future timeoutFuture = focusController.timeoutFuture;
        if (timeoutFuture != null) {
            timeoutFuture.cancel(true);
            focusController.timeoutFuture = null;
        }
        // This completer becomes the pending one, so a later call to this runnable fails it in the
        // same way.
        focusController.pendingCompleter = listener;
        // toArray with the shared empty array returns MeteringRectangle arrays sized to each list.
        final MeteringRectangle[] array = (MeteringRectangle[]) afRegions.toArray(FocusController.EMPTY_RECTANGLES);
        final MeteringRectangle[] array2 = (MeteringRectangle[]) aeRegions.toArray(FocusController.EMPTY_RECTANGLES);
        final MeteringRectangle[] array3 = (MeteringRectangle[]) awbRegions.toArray(FocusController.EMPTY_RECTANGLES);
        final MainDispatcher2 scheduler = focusController.scheduler;
        final CameraControl camera2 = focusController.camera;
        final FocusListener currentListener2 = focusController.currentListener;
        camera2.callbacks.listeners.remove(currentListener2);
        final Future timeoutFuture2 = focusController.timeoutFuture;
        if (timeoutFuture2 != null) {
            timeoutFuture2.cancel(true);
            focusController.timeoutFuture = null;
        }
        // cancelFuture holds the fixed 5000 ms task from an earlier run; it is cancelled so that
        // only the newest schedule remains.
        final Future cancelFuture = focusController.cancelFuture;
        if (cancelFuture != null) {
            cancelFuture.cancel(true);
            focusController.cancelFuture = null;
        }
        focusController.afRects = array;
        focusController.aeRects = array2;
        focusController.awbRects = array3;
        long nanoTime;
        // With AF regions, autofocus is triggered and focusFailed starts false. Without them,
        // focusFailed is set true and no trigger is sent. In both cases meteringOnly is false and
        // the start time is read from the camera.
        if (array.length > 0) {
            focusController.afRequested = true;
            focusController.focusFailed = false;
            focusController.meteringOnly = false;
            nanoTime = camera2.getNanoTime();
            focusController.triggerAutoFocus(true);
        }
        else {
            focusController.afRequested = false;
            focusController.focusFailed = true;
            focusController.meteringOnly = false;
            nanoTime = camera2.getNanoTime();
        }
        // The retry count restarts at 0 for each new request.
        focusController.retryCount = 0;
        // b is true only when camera2.readInt(1) returns 1; b and the start time go to the new
        // listener, which also becomes currentListener.
        final boolean b = camera2.readInt(1) == 1;
        camera2.addCaptureListener(focusController.currentListener = new FocusListener(focusController, b, nanoTime));
        // The request id is incremented before the tasks are built, so each task gets this
        // request's id, which differs from the ids given to earlier requests.
        focusController.requestId++;
        final TimeoutTask timeoutTask = new TimeoutTask(focusController, focusController.requestId);
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        focusController.cancelFuture = scheduler.schedule((Runnable)timeoutTask, 5000L, milliseconds);
        final long timeoutMillis = meteringConfig.timeoutMillis;
        // A timeoutMillis of 0 or less schedules no caller timeout, and timeoutFuture stays null
        // after the cancellations above.
        if (timeoutMillis > 0L) {
            focusController.timeoutFuture = scheduler.schedule(new FocusTimeoutTask(focusController, focusController.requestId), timeoutMillis, milliseconds);
        }
    }
}
