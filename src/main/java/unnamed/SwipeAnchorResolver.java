/*
 * Picks where a pager fling settles. Given a velocity and two candidate values, it returns one of
 * them based on fling speed, the scroll direction (mirrored for horizontal right-to-left layouts)
 * and how far the current page offset has moved. A fast fling decides by its sign. A slow one
 * compares the fractional offset with threshold, then a minimum distance, then the candidates'
 * magnitudes.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.pager.PagerState;

public final class SwipeAnchorResolver implements Function3 {
    public final PagerState state;
    public final LayoutDirection layoutDirection;
    public final float threshold;

    public SwipeAnchorResolver(PagerState pagerState, LayoutDirection layoutDirection, float f) {
        this.state = pagerState;
        this.layoutDirection = layoutDirection;
        this.threshold = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float floatValue = ((Float) obj).floatValue();
        float floatValue2 = ((Float) obj2).floatValue();
        float floatValue3 = ((Float) obj3).floatValue();
        PagerState pagerState = this.state;
        // The direction is first decided from the velocity alone, before the layout-direction
        // correction.
        boolean forward = PagerScrollUtils.b(pagerState, floatValue);
        Orientation orientation = pagerState.n().getOrientation();
        int direction = 0;
        // Horizontal scrolling in a right-to-left layout runs the other way.
        if (orientation != Orientation.Vertical) {
            if (this.layoutDirection != LayoutDirection.Ltr) {
                forward = !forward;
            }
        }
        int pageCount = pagerState.n().d();
        // With no pages the offset is forced to 0 rather than dividing by zero, which would give a
        // NaN or infinite float.
        float pageOffset = pageCount == 0 ? 0.0f : PagerScrollUtils.a(pagerState) / pageCount;
        // Keeps the signed fractional part, since the int cast truncates toward zero; e.g. 2.3
        // gives 0.3 and -1.75 gives -0.75.
        float offsetFraction = pageOffset - ((int) pageOffset);
        Density density2 = pagerState.n;
        // 0: no fling, 1: fling with positive velocity, 2: fling with negative velocity
        if (!(Math.abs(floatValue) < density2.x0(400.0f))) {
            if (floatValue > 0.0f) {
                direction = 1;
            } else {
                direction = 2;
            }
        }
        if (direction == 0) {
            // With no fling, passing the threshold fraction means forward takes the third argument
            // and backward keeps the second.
            if (Math.abs(offsetFraction) > this.threshold) {
                if (forward) {
                    floatValue2 = floatValue3;
                }
            } else {
                float abs = Math.abs(pageOffset);
                Density density22 = pagerState.n;
                Density density23 = PagerKt.defaultDensity;
                // Short of the threshold, the limit is min(56 dp, p()/2) divided by p(); e.g.
                // p()=300 at density 2 gives min(112,150)/300 ≈ 0.373. Past it direction decides;
                // below it the candidate with the smaller magnitude wins, ties going to the third
                // argument.
                if (abs >= Math.abs(Math.min(density22.x0(56.0f), pagerState.p() / 2.0f) / pagerState.p()) ? forward
                        : !(Math.abs(floatValue2) < Math.abs(floatValue3))) {
                    floatValue2 = floatValue3;
                }
            }
        } else if (direction != 1) {
            if (direction != 2) {
                floatValue2 = 0.0f;
            }
        } else {
            // A positive fling always takes the third argument; a negative fling keeps the second.
            floatValue2 = floatValue3;
        }
        return Float.valueOf(floatValue2);
    }
}
