/*
 * Rect predicate that is true when two FloatRects overlap, plus a static helper that throws zznn
 * with a message.
 */
package unnamed;

import com.google.android.recaptcha.internal.zznn;

public final class RectIntersectionChecker implements RectPredicate {
    public static void throwException(String message) throws zznn {
        throw new zznn(message);
    }

    @Override
    public boolean test(FloatRect rect1, FloatRect rect2) {
        return rect1.overlaps(rect2);
    }
}
