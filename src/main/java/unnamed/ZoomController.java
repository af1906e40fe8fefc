package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Zoom implementation that applies the zoom ratio as a crop region of the sensor's active array.
 */
public final class ZoomController implements ZoomImpl.Callback {

  public final CameraProperties mCameraProperties;

  /**
   * Null means no zoom ratio is set, so no crop region is added to requests.
   */
  public Rect mCropRegion = null;
  /**
   * The crop region a capture result must carry before the pending listener completes.
   */
  public Rect mPendingCropRegion = null;

  public Completers.Listener<Void> mZoomRatioListener;

  @Override
  public final void resetZoom() {
    mPendingCropRegion = null;
    mCropRegion = null;
    if (mZoomRatioListener != null) {
      mZoomRatioListener.setException(
          new CameraControls.ZoomException("Camera is not active."));
      mZoomRatioListener = null;
    }
  }

  public ZoomController(CameraProperties cameraProperties) {
    mCameraProperties = cameraProperties;
  }

  /**
   * Sets the crop region on a {@link CameraRequestOptions.CaptureRequestBuilder} when a zoom ratio
   * has been set.
   *
   * @param builder the builder to apply the crop region to.
   */
  @Override
  public final void applyRequestOptions(CaptureRequestOptions.CaptureRequestBuilder builder) {
    if (mCropRegion != null) {
      builder.setOption(CaptureRequest.SCALER_CROP_REGION, mCropRegion);
    }
  }

  @Override
  public final void onCaptureCompleted(TotalCaptureResult result) {
    if (mZoomRatioListener != null) {
      CaptureRequest request = result.getRequest();
      Rect cropRegion = request == null ? null : request.get(
          CaptureRequest.SCALER_CROP_REGION);
      // The listener completes only when the result's request carries exactly the pending region.
      // Results from earlier zoom settings are ignored.
      if (mPendingCropRegion != null && mPendingCropRegion.equals(cropRegion)) {
        mZoomRatioListener.set(null);
        mZoomRatioListener = null;
        mPendingCropRegion = null;
      }
    }
  }

  /**
   * Always returns 1.0 as the minimum zoom cannot be less than 1.
   */
  @Override
  public final float getMinZoomRatio() {
    return 1F;
  }

  @Override
  public final float getMaxZoomRatio() {
    Float maxDigitalZoom = mCameraProperties.get(
        CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
    // Falls back to 1 when the key is missing. The result is never below 1.
    return maxDigitalZoom == null
        ? 1F
        : Math.max(1F, maxDigitalZoom);
  }

  // Calculate the crop region based on the zoom ratio. The listener completes once a capture
  // result carries this crop region.
  @Override
  public final void setZoomRatio(float zoomRatio, Completers.Listener<Void> listener) {
      Rect sensorRect = mCameraProperties.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    // Throws NullPointerException when the active array size is unavailable.
    sensorRect.getClass();

    // Centered crop relative to the active array's top-left. Example: a 4000x3000 array at ratio 2
    // gives Rect(1000, 750, 3000, 2250).
    float sensorRegionWidth = sensorRect.width() / zoomRatio;
    float sensorRegionHeight = sensorRect.height() / zoomRatio;
    float sensorRegionRelativeLeft = (sensorRect.width() - sensorRegionWidth) / 2;
    float sensorRegionRelativeTop = (sensorRect.height() - sensorRegionHeight) / 2;
    mCropRegion =
        new Rect(
            (int) sensorRegionRelativeLeft,
            (int) sensorRegionRelativeTop,
            (int) (sensorRegionRelativeLeft + sensorRegionWidth),
            (int) (sensorRegionRelativeTop + sensorRegionHeight));

    // Cancel the previous requested listener because the new zoom ratio is requested.
    if (mZoomRatioListener != null) {
      // The earlier listener is failed before being replaced, so each listener completes at most
      // once.
      mZoomRatioListener.setException(
          new CameraControls.ZoomException("There is a new zoomRatio being set"));
    }
    mPendingCropRegion = mCropRegion;
    mZoomRatioListener = listener;
  }

  @Override
  public final Rect getCropRegion() {
    if (mCropRegion != null) {
      return mCropRegion;
    } else {
      // If mCropRegion is null, it means no zoom ratio is set, so the crop region is
      // whole sensor.
      Rect sensorRect = mCameraProperties.get(
          CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
      sensorRect.getClass();
      // The characteristic's own Rect is returned, not a copy made here.
      return sensorRect;
    }
  }
}
