/*
 * Path and resource helpers. trimPath cuts a Path down to a fractional range in place, wrapping
 * around its end, and reuses one PathMeasure and two scratch Paths per thread from thread-local
 * caches. closeQuietly, screenDensity and scaleBitmap are independent helpers.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class PathUtils {
    /**
     * ThreadLocal gives each thread its own PathMeasure, Paths and float[4], so trimPath can reuse
     * them without allocating and without threads sharing scratch state.
     */
    public static final PathMeasureThreadLocal pathMeasureCache = new PathMeasureThreadLocal() {
        @Override
        public PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    public static final PathThreadLocal pathCache = new PathThreadLocal() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };
    public static final SegmentPathThreadLocal segmentPathCache = new SegmentPathThreadLocal() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };
    public static final FloatArrayThreadLocal floatArrayCache = new FloatArrayThreadLocal() {
        @Override
        public float[] initialValue() {
            return new float[4];
        }
    };
    public static final float HALF_SQRT2 = (float)(Math.sqrt(2) / 2);
    public static final Matrix sharedMatrix = new Matrix();

    private static class FloatArrayThreadLocal extends ThreadLocal<float[]> {
    }

    private static class PathThreadLocal extends ThreadLocal<Path> {
    }

    private static class PathMeasureThreadLocal extends ThreadLocal<PathMeasure> {
    }

    private static class SegmentPathThreadLocal extends ThreadLocal<Path> {
    }

    /** Trims path according to start and end fractions, in place. */
    public static void trimPath(
            Path path, float startFraction, float endFraction, float trimPathOffset) {
        PathMeasure pathMeasure = pathMeasureCache.get();
        Path tempPath = segmentPathCache.get();
        Path remainingPath = pathCache.get();
        pathMeasure.setPath(path, false);

        float length = pathMeasure.getLength();
        // The path is left untouched for the start-1/end-0 pair or when it is shorter than one
        // unit.
        if ((startFraction == 1f && endFraction == 0f) || length < 1f) {
            return;
        }
        // A range covering (within 0.01) the whole length keeps the full path.
        if (Math.abs(endFraction - startFraction - 1) < .01) {
            return;
        }
        float start = length * startFraction;
        float end = length * endFraction;

        float offset = length * trimPathOffset;
        // Example: length 100, fractions 0.2 to 0.6, offset 0.5 gives start 20 and end 60, shifted
        // to 70 and 110.
        float start1 = Math.min(start, end) + offset;
        float end1 = Math.max(start, end) + offset;

        // When both ends are past the end they are wrapped back: offset 1.2 on 20 to 60 gives 140
        // and 180, which become 40 and 80.
        if (start1 >= length && end1 >= length) {
            start1 = FloatMath.floorMod(start1, length);
            end1 = FloatMath.floorMod(end1, length);
        }

        // Example: offset -0.3 on 20 to 60 gives -10, wrapped to 90, while end becomes 30.
        if (start1 < 0) {
            start1 = FloatMath.floorMod(start1, length);
        }
        if (end1 < 0) {
            end1 = FloatMath.floorMod(end1, length);
        }

        // After wrapping, equal ends mean an empty range, so the path is cleared.
        if (start1 == end1) {
            path.reset();
            return;
        }

        // Trim path accordingly on the copied empty path
        if (start1 >= end1) {
            // A start past the end is moved one length back, so 90 to 30 becomes -10 to 30;
            // getSegment clamps -10 to 0, and the branch below adds 90 to 100.
            start1 -= length;
        }
        remainingPath.reset();
        // getSegment clamps to [0, length], so for 70 to 110 it yields only 70 to 100, and the
        // next branch supplies the remainder.
        pathMeasure.getSegment(start1, end1, remainingPath, true);

        if (end1 > length) {
            // Wrap around past the end of the path
            tempPath.reset();
            // For 70 to 110 on length 100 this adds 0 to 10, completing the wrapped range.
            pathMeasure.getSegment(0f, end1 % length, tempPath, true);
            remainingPath.addPath(tempPath);
        } else if (start1 < 0) {
            tempPath.reset();
            pathMeasure.getSegment(start1 + length, length, tempPath, true);
            remainingPath.addPath(tempPath);
        }

        // Copy final trimmed path onto the original
        path.set(remainingPath);
    }

    /**
     * Runtime exceptions from close propagate while checked ones are discarded; a null argument
     * throws NullPointerException.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    public static float screenDensity() {
        // Read from system Resources, so no Context is needed.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static Bitmap scaleBitmap(Bitmap original, int targetWidth, int targetHeight) {
        // A bitmap already at the target size comes back as the same object and is not recycled.
        if (original.getWidth() == targetWidth && original.getHeight() == targetHeight) {
            return original;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(original, targetWidth, targetHeight, true);
        // The original is recycled after scaling, so the caller must not use it again and should
        // keep only the returned bitmap.
        original.recycle();
        return scaled;
    }
}
