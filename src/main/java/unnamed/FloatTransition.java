/*
 * Base for transitions that compute a float offset from a value and two rectangles, carrying a
 * transform of draw parameters and a float.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class FloatTransition {
    public final Function2<DrawScope.Params, Float, Float> transform;

    /**
     * Always throws NullPointerException, so subclasses must use the constructor that takes a
     * transform.
     */
    public FloatTransition() {
        throw null;
    }

    public FloatTransition(Function2 transform) {
        this.transform = transform;
    }

    public abstract float computeOffset(float f, RectF2 rectF2, RectF2 rectF22);
}
