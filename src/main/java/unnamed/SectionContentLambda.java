/*
 * Recompose callback for SectionContent. It captures every argument of one call, plus the caller's
 * changed and default flags. When invoked with a Composer and an Integer, it re-runs
 * SectionContent with the same values and returns Unit. Only the Composer is used; the Integer is
 * checked for null through getClass and then ignored.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
  public final Modifier $modifier;
  public final BillingItemLoader $listState;
  public final PaddingValues2 $contentPadding;
  public final Arrangement.VerticalArrangement $verticalArrangement;
  public final Alignment.AlignmentDefault $contentAlignment;
  public final ContentStyle $sectionStyle;
  public final boolean $isLoading;
  public final ContentShape $sectionShape;
  public final Function1 $sectionHeader;
  public final int $$changed;
  /**
   * Records which parameters the original call left to their defaults; it is passed back to
   * SectionContent unchanged.
   */
  public final int $$default;

  public SectionContentLambda(Modifier $modifier, BillingItemLoader $listState,
      PaddingValues2 $contentPadding, Arrangement.VerticalArrangement $verticalArrangement,
      Alignment.AlignmentDefault $contentAlignment, ContentStyle $sectionStyle, boolean $isLoading,
      ContentShape $sectionShape,
      Function1 $sectionHeader, int $changed, int $default) {
    this.$modifier = $modifier;
    this.$listState = $listState;
    this.$contentPadding = $contentPadding;
    this.$verticalArrangement = $verticalArrangement;
    this.$contentAlignment = $contentAlignment;
    this.$sectionStyle = $sectionStyle;
    this.$isLoading = $isLoading;
    this.$sectionShape = $sectionShape;
    this.$sectionHeader = $sectionHeader;
    this.$$changed = $changed;
    this.$$default = $default;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    ((Integer) p2).getClass();
    // OR-ing 1 sets bit 0, the bit that composables here pass to shouldExecute. updateChangedFlags
    // then prepares the stored flags for the new call.
    int changedFlags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
    SectionContentKt.SectionContent(this.$modifier, $listState,
        this.$contentPadding,
        this.$verticalArrangement, this.$contentAlignment,
        this.$sectionStyle, this.$isLoading, this.$sectionShape,
        this.$sectionHeader, composer,
        changedFlags, this.$$default);
    return Unit.INSTANCE;
  }
}
