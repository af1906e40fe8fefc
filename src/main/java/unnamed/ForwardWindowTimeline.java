/*
 * Wraps a ksw timeline and adjusts each period it returns according to that period's window.
 */
package unnamed;

public final class ForwardWindowTimeline extends i7h {
   public final ksw.c window;

   public ForwardWindowTimeline(ksw timeline) {
      super(timeline);
      this.window = new ksw.c();
   }

   @Override
   public final ksw.b f(int periodIndex, ksw.b period, boolean setIds) {
      ksw timeline = this.b;
      ksw.b result = timeline.f(periodIndex, period, setIds);
      // The window field is reused for each lookup. When a() holds, the period is reset through h
      // with pj.c; otherwise its f flag is set.
      if (timeline.m(result.c, this.window, 0L).a()) {
         result.h(period.a, period.b, period.c, period.d, period.e, pj.c, true);
         return result;
      } else {
         result.f = true;
         return result;
      }
   }
}
