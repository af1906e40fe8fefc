/*
 * Tracks a scroll offset and its upper limit in observable int values, and reports whether
 * scrolling back or forward is possible through two derived states built from checks on this
 * object. Gestures and value scaling are handed to a ScrollableController created around a
 * ScrollListener on this instance. clampTo moves the limit and pulls the offset down to it, while
 * seekBy reaches an absolute offset by converting it into a relative distance.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.Snapshot;

public final class ScrollState implements DragSource {
   public final ParcelableIntValue offsetValue;
   public final ParcelableIntValue lowValue = new ParcelableIntValue(0);
   public final ParcelableIntValue highValue = new ParcelableIntValue(0);
   public final FocusCoordinates gesture = new FocusCoordinates();
   public final ParcelableIntValue maxValue;
   public final ScrollableController flow;
   public final LazyHolder canScrollBack;
   public final LazyHolder canScrollForward;
   public float fraction;
   public static final FlowAdapter SHARED_POLICY;

   public ScrollState(int initial) {
      this.offsetValue = new ParcelableIntValue(initial);
      // The limit starts unbounded at Integer.MAX_VALUE until clampTo sets a real one.
      this.maxValue = new ParcelableIntValue(Integer.MAX_VALUE);
      this.flow = new ScrollableController(new ScrollListener(this));
      this.canScrollBack = SnapshotStateKt.mutableStateOf(new ProgressReachedCheck(this), SnapshotStateKt.structuralEqualityPolicy());
      this.canScrollForward = SnapshotStateKt.mutableStateOf(new ScrollStateCheck(this, 1), SnapshotStateKt.structuralEqualityPolicy());
   }

   public boolean isActive() {
      return this.flow.isActive();
   }

   public float scaleValue(float value) {
      return this.flow.scaleValue(value);
   }

   public Object runGesture(MutationPriority priority, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, Continuation<? super Unit> completion) {
      Object result = this.flow.runGesture(priority, block, completion);
      // The suspension marker is passed through so the caller suspends; any other completion
      // result is replaced by Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public boolean isDismissible() {
      // Reads the derived back-scroll state, so the caller sees its latest computed value.
      return ((Boolean)this.canScrollBack.getValue()).booleanValue();
   }

   public boolean isEnabled() {
      return ((Boolean)this.canScrollForward.getValue()).booleanValue();
   }

   public int getOffset() {
      return this.offsetValue.getIntValue();
   }

   /**
    * Only lowers the offset: with offset 800 and limit 500 the offset becomes 500, while an offset
    * of 300 stays 300.
    */
   public final void clampTo(int limit) {
      ParcelableIntValue value = this.offsetValue;
      this.maxValue.setIntValue(limit);
      // The offset is clamped inside a nested snapshot so the read is not observed.
      Snapshot current = ((Snapshot.Manager)null).current();
      Function1 observer = current != null ? current.getOnDisposeCallback() : null;
      Snapshot nested = ((Snapshot.Manager)null).takeNested(current);

      try {
         if (value.getIntValue() > limit) {
            value.setIntValue(limit);
         }

         Unit unit = Unit.INSTANCE;
      } finally {
         ((Snapshot.Manager)null).restore(current, nested, observer);
      }

   }

   static {
      ReducerFunction reducer = new ReducerFunction();
      ReplayPolicy replayPolicy = new ReplayPolicy(1);
      SHARED_POLICY = new FlowAdapter(reducer, replayPolicy);
   }

   public static Object seekBy(ScrollState state, int offset, ScrollCompletion completion) {
      ValueTween spec = new ValueTween<>(null, 7);
      // The target becomes a delta against the current offset: target 500 from offset 300 scrolls
      // by 200, and a negative delta scrolls back.
      Object result = ScrollExtensionsKt.scrollByDispatched(state, offset - state.offsetValue.getIntValue(), spec, completion);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
