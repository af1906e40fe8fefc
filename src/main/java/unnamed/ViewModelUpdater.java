/*
 * Stores the received CameraHolder on the view model, then calls onCameraBound and refreshUi in
 * that order, and returns null.
 */
package unnamed;

public final class ViewModelUpdater implements ValueFunction {
   public final CameraViewModel target;

   public ViewModelUpdater(CameraViewModel target) {
      this.target = target;
   }

   @Override
   public final Object apply(Object value) {
      CameraHolder cameraHolder = (CameraHolder) value;
      ViewModelTarget t = this.target;

      // The holder is stored first, so both following calls see the new camera.
      t.cameraHolder = cameraHolder;
      t.onCameraBound();
      t.refreshUi();

      return null;
   }
}
