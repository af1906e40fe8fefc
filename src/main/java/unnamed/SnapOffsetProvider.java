/*
 * Computes snap offsets for a pager. a scans the visible pages for the nearest offset on each side
 * of the snap position, narrows that pair at the scroll limits, and lets snapSelector pick one of
 * them or zero. b works out how far a fling's decay may carry before snapping, starting from the
 * current page.
 */
package unnamed;

import java.util.List;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.pager.PagerState;

public final class SnapOffsetProvider implements t2v {
   public final PagerState layoutState;
   public final l4p snapSelector;

   public SnapOffsetProvider(PagerState layoutState, l4p snapSelector, s5p ignored) {
      this.layoutState = layoutState;
      this.snapSelector = snapSelector;
   }

   @Override
   public final float a(float initialVelocity) {
      PagerState state = this.layoutState;
      // The snap position and the list of visible pages both come from the current layout info.
      u2v snapPosition = state.n().f();
      List<e4p> pages = state.n().g();
      int size = pages.size();
      // Closest offsets at or after and at or before the snap position.
      float upper = Float.POSITIVE_INFINITY;
      float lower = Float.NEGATIVE_INFINITY;

      for (int i = 0; i < size; i++) {
         e4p item = pages.get(i);
         int viewportSize = d5p.a(state.n());
         int beforePadding = state.n().b();
         int afterPadding = state.n().c();
         int spacing = state.n().d();
         int offset = item.getOffset();
         state.o();
         // The result is the page's signed distance from the snap point: negative when the page
         // lies before it, positive when it lies after.
         float distance = (float) offset - snapPosition.f(viewportSize, spacing, beforePadding, afterPadding);
         if (distance <= 0.0F && distance > lower) {
            lower = distance;
         }

         if (distance >= 0.0F && distance < upper) {
            upper = distance;
         }
      }

      // When pages exist on only one side, both bounds take that side's value. With no pages, both
      // stay infinite.
      if (lower == Float.NEGATIVE_INFINITY) {
         lower = upper;
      }

      if (upper == Float.POSITIVE_INFINITY) {
         upper = lower;
      }

      // When state.b() is false, a fling that u5p.b treats as forward zeroes both bounds; any
      // other fling zeroes only upper.
      if (!state.b()) {
         if (u5p.b(state, initialVelocity)) {
            lower = 0.0F;
            upper = 0.0F;
         } else {
            upper = 0.0F;
         }
      }

      // When state.e() is false, lower is zeroed, and upper is zeroed as well unless u5p.b reports
      // the fling as forward.
      if (!state.e()) {
         boolean forward = u5p.b(state, initialVelocity);
         lower = 0.0F;
         if (!forward) {
            upper = 0.0F;
         }
      }

      float offset = ((Number) this.snapSelector.invoke(Float.valueOf(initialVelocity), Float.valueOf(lower), Float.valueOf(upper))).floatValue();
      // Any value other than the two bounds or zero breaks the selector's contract and is reported
      // as an IllegalStateException.
      if (offset != lower && offset != upper && offset != 0.0F) {
         InlineClassHelperKt.throwIllegalStateException("Final Snapping Offset Should Be one of " + lower + ", " + upper + " or 0.0");
      }

      // An infinite pick can only come from an empty page list, so no movement is returned.
      if (offset == Float.POSITIVE_INFINITY || offset == Float.NEGATIVE_INFINITY) {
         return 0.0F;
      }
      return offset;
   }

   @Override
   public final float b(float velocity, float decayOffset) {
      PagerState state = this.layoutState;
      int pageSize = state.p();
      MutableState layoutInfo = state.m;
      // Stride is the page size plus the spacing from layout info. A stride of zero would divide
      // by zero below, so 0 is returned.
      int pageSizeWithSpacing = ((n5p) layoutInfo.getValue()).c + pageSize;
      if (pageSizeWithSpacing == 0) {
         return 0.0F;
      }

      int startPage = state.e;
      // With negative velocity, counting starts from the page after the current one.
      if (velocity < 0.0F) {
         startPage++;
      }

      // Example: decayOffset 1000, stride 300 and startPage 2 give 1000/300 = 3, so the target is
      // 5.
      int targetPage = (int) (decayOffset / pageSizeWithSpacing) + startPage;
      int pageCount = state.o();
      int distance = 0;
      // The target is limited to the range 0 to pageCount.
      int clampedTarget = RangesKt.coerceIn(targetPage, 0, pageCount);
      state.p();
      int spacing = ((n5p) layoutInfo.getValue()).c;
      long start = startPage;
      long previous = start - 1L;
      long next = start + 1L;
      // Limit the approach to at most one page away from the start page.
      int approach = Math.abs((RangesKt.coerceIn(RangesKt.coerceIn(clampedTarget, (int) (previous < 0L ? 0L : previous), (int) (next > 2147483647L ? 2147483647L : next)), 0,
              state.o()) - startPage) * pageSizeWithSpacing) - pageSizeWithSpacing;
      // The target is then held within one page of startPage before one stride is subtracted. In
      // the example, 5 narrows to 3, and |3-2|*300-300 = 0. A target equal to startPage gives
      // -300, which is dropped.
      if (approach >= 0) {
         distance = approach;
      }

      if (distance == 0) {
         return distance;
      }
      // The sign of velocity gives the distance its direction.
      return Math.signum(velocity) * distance;
   }
}
