package unnamed;

import android.graphics.RectF;
import kotlin.jvm.functions.Function2;

/**
 * Function2 adapter that converts two RectF values to FloatRect, applies the wrapped predicate and
 * boxes the result.
 */
public final class RectOverlapComparator implements Function2 {
    public final RectPredicate checker;

    public RectOverlapComparator(RectPredicate predicate) {
        this.checker = predicate;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Arguments that are not RectF fail here with a ClassCastException.
        RectF rectF = (RectF) o;
        RectF rectF2 = (RectF) o2;
        return Boolean.valueOf(this.checker.test(RectConversions.toFloatRect(rectF), RectConversions.toFloatRect(rectF2)));
    }
}
