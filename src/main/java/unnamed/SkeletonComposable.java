/*
 * A composable lambda that draws a time-block timeline for a calendar row only when the row has a
 * start, and draws nothing otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SkeletonComposable implements Function3 {
  public final CalendarDateRange rowState;
  public final List painters;
  public final ArrayList modifiers;
  public final float strokeWidth;

  public SkeletonComposable(
      CalendarDateRange rowState,
      List painters,
      ArrayList modifiers,
      float strokeWidth) {
    this.rowState = rowState;
    this.painters = painters;
    this.modifiers = modifiers;
    this.strokeWidth = strokeWidth;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    Transformer.Scope scope = (Transformer.Scope) obj;
    Composer composer = (Composer) obj2;
    ((Integer) obj3).getClass();
    scope.getClass();
    // Each branch opens a replace group with its own key, so switching between having a start and
    // not having one replaces the group's content instead of reusing it. The single
    // endReplaceGroup closes whichever group was opened.
    if (this.rowState.start != null) {
      composer.startReplaceGroup(195529594);
      // painters must hold at least two entries here; the second one is used as the timeline
      // state.
      CalendarWidgetWindow state = (CalendarWidgetWindow) this.painters.get(1);
      long date = this.rowState.dateMillis;
      // The modifier fills the available space and is then passed through the scope's transform.
      Modifier2 baseModifier = scope.transform(
          DimensionHelper.fill(Modifier2.Companion.INSTANCE));
      CalendarWidgetUi.TimeBlockTimeline(
          state,
          this.modifiers,
          date,
          this.strokeWidth,
          true,
          false,
          baseModifier,
          composer,
          221192);
    } else {
      composer.startReplaceGroup(178143089);
    }
    composer.endReplaceGroup();
    return Unit.INSTANCE;
  }
}
