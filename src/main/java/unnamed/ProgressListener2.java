/*
 * Callback interface for image loading: prepare turns a Request into a Prepared, publishProgress
 * delivers a Bitmap with a metadata map, and onError receives an int.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface ProgressListener2 {
    void onError(int i);

    ImageLoading.Prepared prepare(ImageLoading.Request request);

    void publishProgress(ImageLoading.Request request, Bitmap bitmap, Map<String, ? extends Object> map);
}
