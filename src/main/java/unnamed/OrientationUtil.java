package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class OrientationUtil {
    public static final int mainAxisSize(c5p layoutInfo) {
        // The packed size keeps the width in the high 32 bits and the height in the low 32 bits
        return (int) (layoutInfo.getOrientation() == Orientation.Vertical ? layoutInfo.a() & 4294967295L : layoutInfo.a() >> 32);
    }
}
