/*
 * Exposes camera capture metadata as state values. From the flash state it can write EXIF Flash
 * and LightSource tags into a builder's list. UnknownMetadataSource reports UNKNOWN for every
 * state and -1 for the timestamp. Because of that, addFlashTags writes nothing for it.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;

public interface ExifMetadataSource {

    bta getFlashState();

    /**
     * Sources that lack a camera2 result can keep this default of null.
     */
    default CaptureResult getCaptureResult() {
        return null;
    }

    vzv getMeteringMode();

    ysa getSceneType();

    wsa getAutoFocusState();

    ata getExposureMode();

    long timestamp();

    /**
     * The mapping works by ordinal: 1 gives Flash 32, 2 gives 0 and 3 gives 1. UNKNOWN writes no
     * tags. Any other state is logged and writes no tags.
     */
    default void addFlashTags(tuf.a builder) {
        ArrayList list = builder.a;
        bta flashState = getFlashState();
        if (flashState == bta.UNKNOWN) {
            return;
        }
        int ordinal = flashState.ordinal();
        // EXIF Flash tag value; bit 0 set means the flash fired.
        int i = 32;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    Logger5.e("ExifData", "Unknown flash state: " + flashState);
                    return;
                }
                i = 1;
            } else {
                i = 0;
            }
        }
        // Only the ordinal-3 value 1 has bit 0 set, so LightSource 4 is added only then. It is
        // written before the Flash tag.
        if ((i & 1) == 1) {
            builder.c("LightSource", String.valueOf(4), list);
        }
        builder.c("Flash", String.valueOf(i), list);
    }

    /**
     * Null-object source: every getter reports unknown, and the timestamp is -1.
     */
    final class UnknownMetadataSource implements ExifMetadataSource {
        @Override
        public final long timestamp() {
            return -1L;
        }

        @Override
        public final vzv getMeteringMode() {
            return vzv.b;
        }

        @Override
        public final bta getFlashState() {
            return bta.UNKNOWN;
        }

        @Override
        public final ysa getSceneType() {
            return ysa.UNKNOWN;
        }

        @Override
        public final ata getExposureMode() {
            return ata.UNKNOWN;
        }

        @Override
        public final wsa getAutoFocusState() {
            return wsa.UNKNOWN;
        }

        @Override
        public final CaptureResult getCaptureResult() {
            return null;
        }
    }
}
