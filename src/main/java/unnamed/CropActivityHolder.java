/*
 * Holds one CropImageActivity reference, set in the constructor and never reassigned.
 */
package unnamed;

import com.canhub.cropper.CropImageActivity;

public final class CropActivityHolder {
    public final CropImageActivity activity;

    public CropActivityHolder(CropImageActivity activity) {
        this.activity = activity;
    }
}
