/*
 * Composable wrapper that renders ColoredContent with the stored seed and content, or skips to the
 * group end when Compose reports nothing needs to run.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableComposable implements Function2 {
  public final long seed;
  public final Function2 content;

  public SkippableComposable(long seed, Function2 content) {
    this.seed = seed;
    this.content = content;
  }

  @Override
  public final Object invoke(Object o1, Object o2) {
    Composer composer = (Composer) o1;
    int mask = (Integer) o2;
    boolean needsTracing = composer.shouldExecute((mask & 3) != 2, mask & 1);
    if (needsTracing) {
      // The stored content lambda is handed over unchanged; this wrapper never calls it itself.
      ColoredContentKt.ColoredContent(seed, null, content, composer, 0, 6);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
