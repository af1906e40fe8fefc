/*
 * hasTorchQuirk records, once per helper, whether TorchIsClosedAfterImageCapturingQuirk is
 * registered. hasFlashOn uses it to tell whether a batch of capture requests includes torch-mode
 * flash on such a device. withFlashOff builds a copy of capture settings with an explicit
 * flash-off option.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class FlashModeHelper {
    public final boolean hasTorchQuirk = QuirkRegistry.INSTANCE.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;

    public static CaptureSettings withFlashOff(CaptureSettings config) {
        CaptureSettings.Builder builder = new CaptureSettings.Builder();
        builder.templateType = config.templateType;
        // The template, surfaces and existing options are copied first. A single FLASH_MODE option
        // with value 0 (FLASH_MODE_OFF) is added after them.
        for (SurfaceRef surface : Collections.unmodifiableList(config.surfaces)) {
            builder.surfaces.add(surface);
        }
        builder.addOptions(config.options);
        MutableOptions options = MutableOptions.create();
        CaptureRequest.Key<Integer> key = CaptureRequest.FLASH_MODE;
        Integer num = 0;
        options.insert(CaptureOptions.keyFor(key), num);
        builder.addOptions(new CaptureOptions(OptionsBundle.from(options)));
        return builder.build();
    }

    public final boolean hasFlashOn(ArrayList requests, boolean z) {
        boolean z2 = false;
        // Checked only when the quirk is present and z is true. Then any request with FLASH_MODE 2
        // (FLASH_MODE_TORCH) returns true, and requests with no flash mode set are skipped.
        if (this.hasTorchQuirk && z) {
            Iterator it = requests.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) ((CaptureRequest) it.next()).get(CaptureRequest.FLASH_MODE);
                if (num != null && num.intValue() == 2) {
                    return true;
                }
            }
        }
        return z2;
    }
}
