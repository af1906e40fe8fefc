/*
 * Builds the default image picker settings: images only, the device's picker maximum when that API
 * is available or Integer.MAX_VALUE otherwise, and the default limit config.
 */
package unnamed;

import android.os.Build;
import android.provider.MediaStore;

public final class PhotoPickerConfigs {
    public static PickerConfig defaultImageConfig() {
        int pickImagesMaxLimit;
        int sdkInt = Build.VERSION.SDK_INT;
        // The maximum-limit API exists from API 33, or from API 30 when
        // PickerSdk.extensionVersion() is at least 2; older devices get an unbounded count.
        if (sdkInt >= 33
                || (sdkInt >= 30 && PickerSdk.extensionVersion() >= 2)) {
            pickImagesMaxLimit = MediaStore.getPickImagesMaxLimit();
        } else {
            pickImagesMaxLimit = Integer.MAX_VALUE;
        }
        PickerSpec.Limit.Config limit = PickerSpec.Limit.Config.DEFAULT;
        limit.getClass();
        if (sdkInt >= 33
                || (sdkInt >= 30 && PickerSdk.extensionVersion() >= 2)) {
            MediaStore.getPickImagesMaxLimit();
        }
        PickerConfig config = new PickerConfig();
        config.mediaType = PickerSpec.Mode.IMAGES;
        config.maxCount = pickImagesMaxLimit;
        config.limitConfig = limit;
        return config;
    }
}
