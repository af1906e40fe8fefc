/*
 * Recomposition callback that redraws a ContentBlock with the enabled flag, content lambda and
 * flags it captured when it was created.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeRenderAction2 implements PairParamCallback {
  public final boolean enabled;

  public final Function0 content;

  public final int changedFlags;

  public final int defaultFlags;

  public ComposeRenderAction2(
      boolean enabled, Function0 content, int changedFlags, int defaultFlags) {
    this.enabled = enabled;
    this.content = content;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  /**
   * The first argument is the composer; the second is unboxed but otherwise unused. changedFlags
   * goes through Compose's updateChangedFlags with its low bit set, while defaultFlags is passed
   * unchanged.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).intValue();
    ContentBlock.render(
        enabled,
        content,
        (ComposerHandle) obj,
        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
        defaultFlags);
    return Unit.INSTANCE;
  }
}
