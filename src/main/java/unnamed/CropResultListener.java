/*
 * Handles the boolean result for the crop activity. On true with a non-null H it stores H in A and
 * loads it into the activity's crop image view asynchronously; otherwise it calls M.
 */
package unnamed;

import android.net.Uri;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

public final class CropResultListener implements ResultCallback3 {
   public final CropImageActivity activity;

   public CropResultListener(CropImageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object result) {
      boolean granted = (Boolean)result;
      int k = CropImageActivity.K;
      CropImageActivity activity = this.activity;
      if (granted) {
         Uri outputUri = activity.H;
         // A true result without a URI in H is handled the same way as a false one.
         if (outputUri == null) {
            activity.M();
            return;
         }

         activity.A = outputUri;
         CropImageView view = activity.D;
         // The view in D may be null; then A is still updated but no image is loaded.
         if (view != null) {
            view.setImageUriAsync(outputUri);
         }
      } else {
         activity.M();
      }

   }
}
