/*
 * Interface for two paging animations whose last parameter is a SuspendLambda continuation.
 * Defaults fills in omitted arguments: each bit of the trailing int i stands for one argument and
 * takes its value from a pagerState getter.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface PlaybackController extends zxk {

    public final class Defaults {
        /**
         * Each set bit of i replaces one argument. Bit 2 takes anchor from r(), otherwise 1. Bit 8
         * takes repeatFlag from f(), otherwise false. Bit 16 takes pixelScale from m(), otherwise
         * targetPageOffset. Bit 32 takes bounds from i(), otherwise null. springSpec is always
         * Immediately and fastDecay is always false. Example: i = 18 gives r(), false, m(), null.
         */
        public static Object animateSpecDefaults(PlaybackController pagerState, cyk layoutInfo, int targetPage, float targetPageOffset, float initialVelocity, boolean canScroll, SuspendLambda continuation, int i) {
            return pagerState.animateSpec(layoutInfo, (i & 2) != 0 ? pagerState.r() : 1, targetPage, (i & 8) != 0 ? pagerState.f() : false, (i & 16) != 0 ? pagerState.m() : targetPageOffset, (i & 32) != 0 ? pagerState.i() : null, initialVelocity, canScroll, ayk.Immediately, false, continuation);
        }

        public static Object animateToDefaults(PlaybackController pagerState, cyk layoutInfo, float f, SuspendLambda continuation, int i) {
            if ((i & 1) != 0) {
                layoutInfo = pagerState.q();
            }
            // Bit 1 has already replaced layoutInfo with q(), and bit 4 takes the offset from r(),
            // otherwise 1. The label flag is true exactly when f differs from o().
            return pagerState.animateTo(layoutInfo, f, (i & 4) != 0 ? pagerState.r() : 1, f != pagerState.o(), continuation);
        }
    }

    Object animateSpec(cyk layoutInfo, int anchor, int targetPage, boolean repeatFlag, float pixelScale, byk bounds, float containerDimension, boolean adaptiveSpeed, ayk springSpec, boolean fastDecay, SuspendLambda onSettled);

    Object animateTo(cyk layoutInfo, float targetPage, int targetPageOffset, boolean label, SuspendLambda continuation);
}
